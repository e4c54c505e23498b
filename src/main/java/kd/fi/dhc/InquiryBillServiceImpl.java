/*
 * Serves the inquiry bill (dhc_inquirybill) entry points, and each returns its outcome as a
 * JSON-serialized ServiceResult. The two query methods load one assistant-data group under the ESC
 * business cloud, question types or question sub-types, and map each record to an id/number/name
 * VO. add validates the JSON params into a DTO and builds a draft bill. The bill's question type
 * ids are checked against that same assistant data, and its applier department, job and company
 * come from the user. It then gets a bill number from the code rule, is saved, and its new primary
 * key is returned. Exceptions go to BizExceptionUtils, so callers receive a JSON result instead of
 * a thrown error.
 */
package kd.fi.dhc;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.component.approvalrecord.IApprovalRecordGroup;
import kd.fi.bd.mircoservice.exception.BizExceptionUtils;
import kd.fi.bd.mircoservice.result.ServiceResult;
import kd.fi.dhc.enums.AssistantDataEnum;
import kd.fi.dhc.mircoservice.exception.FIDHCBizException;
import kd.fi.dhc.mircoservice.pojo.dto.inquirybill.InquiryBillAddDTO;
import kd.fi.dhc.mircoservice.pojo.vo.AssistantDataVO;
import kd.fi.dhc.mircoservice.result.FIDHCErrorCode;
import kd.fi.dhc.mircoservice.validator.InquiryBillValidator;
import kd.fi.dhc.util.DateUtil;
import kd.fi.dhc.util.DynamicObjectUtils;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 咨询单服务类入口
 *
 */
public class InquiryBillServiceImpl implements InquiryBillService {

    /**
     * Shared by the logging helpers below. Every public entry point logs its request and its JSON
     * result at INFO through logInfo.
     */
    private static Log logger = LogFactory.getLog(InquiryBillServiceImpl.class);

    /**
     * 用户对象标识
     */
    private static final String BOS_USER = "bos_user";

    /**
     * 暂存
     */
    private static final String BILLSTATUS_DRAFT = "A";

    /**
     * 提交
     */
    private static final String BILLSTATUS_SUBMIT = "B";

    /**
     * 审核通过
     */
    private static final String BILLSTATUS_PASSED = "C";

    /**
     * ESC编码
     */
    private static final String CLOUD_NAME_ESC = "ESC";

    /**
     * 查询咨询单问题分类
     *
     * @return 问题分类列表
     */
    @Override
    public String queryQuestionTypes() {
        logInfo("queryQuestionTypes accept a request");
        ServiceResult<List<AssistantDataVO>> result = new ServiceResult<>();
        // Any exception, runtime ones included, is passed to BizExceptionUtils together with
        // result, and the JSON is still built and returned afterwards.
        try {
            result.setData(doQueryQuestionTypes());
        } catch (Exception e) {
            BizExceptionUtils.handle(e, result);
        }
        String jsonResult = result.toJSONString();
        logInfo("queryQuestionTypes service result:" + jsonResult);
        return jsonResult;
    }

    /**
     * 查询咨询单问题子分类
     *
     * @return 问题子分类列表
     */
    @Override
    public String queryQuestionSubTypes() {
        logInfo("queryQuestionSubTypes accept a request");
        ServiceResult<List<AssistantDataVO>> result = new ServiceResult<>();
        try {
            result.setData(doQueryQuestionSubTypes());
        } catch (Exception e) {
            BizExceptionUtils.handle(e, result);
        }
        String jsonResult = result.toJSONString();
        logInfo("queryQuestionSubTypes service result:" + jsonResult);
        return jsonResult;
    }

    /**
     * 新增咨询单
     *
     * @param params 咨询单信息（问题分类、问题描述等）
     * @return 单据主键id
     */
    @Override
    public String add(String params) {
        logInfo("add accept request,params:" + params);
        ServiceResult<Long> result = new ServiceResult<>();
        try {
            // Validation runs before any lookup or save, so a rejected params string throws here
            // and no bill is created.
            InquiryBillAddDTO addDTO = InquiryBillValidator.validateAddAndTransferDTO(params);
            result.setData(doAdd(addDTO));
        } catch (Exception e) {
            BizExceptionUtils.handle(e, result);
        }
        String jsonResult = result.toJSONString();
        logInfo("add service result:" + jsonResult);
        return jsonResult;
    }

    /**
     * 查询咨询单问题分类
     *
     * @return 问题分类列表
     */
    private List<AssistantDataVO> doQueryQuestionTypes() {
        // The ESC cloud id is resolved on every call and combined with the question-type group
        // code to select the assistant data.
        DynamicObject[] questionTypes = DynamicObjectUtils.queryAssistantDatas(getESCBizCloudId(), AssistantDataEnum.INQUIRY_BILL_QUESTION_TYPE.getCode());
        return transferAssistantDataToVOList(questionTypes);
    }

    /**
     * 查询咨询单问题子分类
     *
     * @return 问题子分类列表
     */
    private List<AssistantDataVO> doQueryQuestionSubTypes() {
        DynamicObject[] questionSubTypes = DynamicObjectUtils.queryAssistantDatas(getESCBizCloudId(), AssistantDataEnum.INQUIRY_BILL_QUESTION_SUB_TYPE.getCode());
        return transferAssistantDataToVOList(questionSubTypes);
    }

    /**
     * 将辅助资料转换为VO对象组成的列表
     *
     * @param assistantData 辅助资料数据
     * @return VO列表
     */
    private List<AssistantDataVO> transferAssistantDataToVOList(DynamicObject[] assistantData) {
        List<AssistantDataVO> voList = new ArrayList<>();
        // A null or empty array yields an empty list rather than null, so the JSON data field is
        // always a list.
        if (ArrayUtils.isNotEmpty(assistantData)) {
            for (DynamicObject data : assistantData) {
                AssistantDataVO vo = new AssistantDataVO();
                // The cast expects the assistant data primary key to be a Long.
                vo.setId((Long) data.getPkValue());
                vo.setNumber(data.getString("number"));
                vo.setName(data.getString("name"));
                voList.add(vo);
            }
        }
        return voList;
    }

    /**
     * 获取ESC云服务的id
     *
     * @return ESC云Id
     */
    private String getESCBizCloudId() {
        // No caching here, so a single add resolves the ESC cloud id twice, once in
        // setQuestionType and once in setQuestionSubType.
        return DynamicObjectUtils.getBizCloudIdByNumber(CLOUD_NAME_ESC);
    }

    /**
     * 保存咨询单
     *
     * @param addDTO 新增DTO
     * @return 单据主键id
     * @throws ParseException 申请日期解析失败
     */
    private Long doAdd(InquiryBillAddDTO addDTO) throws ParseException {
        // The bill is fully built before anything is saved. A bad question type, sub-type or user
        // throws inside initInquiryBill, and nothing is persisted.
        DynamicObject inquiryBill = initInquiryBill(addDTO);
        Long billId = saveInquiryBill(inquiryBill);
        logInfo("doAdd inquiryBill billId:" + billId);
        return billId;
    }

    /**
     * 初始化咨询单
     *
     * @param addDTO 新增DTO
     * @return 初始化后的咨询单对象
     */
    private DynamicObject initInquiryBill(InquiryBillAddDTO addDTO) throws ParseException {
        DynamicObject inquiryBill = BusinessDataServiceHelper.newDynamicObject("dhc_inquirybill");
        // Parsing with the yyyy-MM-dd pattern gives applydate only the day, while createtime on
        // the next line keeps the full current server time.
        inquiryBill.set("applydate", DateUtils.parseDate(DateUtil.getDate(), "yyyy-MM-dd"));
        inquiryBill.set("createtime", TimeServiceHelper.now());
        // New bills always start as draft "A", not submitted "B" or passed "C".
        inquiryBill.set("billstatus", BILLSTATUS_DRAFT);
        inquiryBill.set("questiondesc", addDTO.getQuestionDesc());
        // The type and the sub-type are each checked only against their own assistant-data group.
        // The type check runs first, so a bad type is reported before a bad sub-type.
        setQuestionType(inquiryBill, addDTO.getQuestionTypeId());
        setQuestionSubType(inquiryBill, addDTO.getQuestionSubTypeId());

        Long userId = addDTO.getUserId();
        inquiryBill.set("creator", userId);
        // This can throw for an unknown user or a user with no main department. It also fills
        // dept, job and company before numbering.
        initApplierInfo(inquiryBill, userId);
        // Numbering runs last so the code rule receives a bill whose other fields are already
        // populated.
        inquiryBill.set("billno", generateNumberByRule(inquiryBill));
        return inquiryBill;
    }

    /**
     * 保存咨询单
     *
     * @param inquiryBill 咨询单
     * @return 单据主键id
     */
    private Long saveInquiryBill(DynamicObject inquiryBill) {
        // Saves a one-element array and reads the primary key of the first returned object, which
        // carries the id assigned on save.
        return (Long) SaveServiceHelper.save(new DynamicObject[]{inquiryBill})[0].getPkValue();
    }

    /**
     * 初始化问题分类
     *
     * @param inquiryBill    咨询单
     * @param questionTypeId 问题分类id
     */
    private void setQuestionType(DynamicObject inquiryBill, Long questionTypeId) {
        boolean isQuestionTypeExists = DynamicObjectUtils.isAssistantDataExists(getESCBizCloudId(), AssistantDataEnum.INQUIRY_BILL_QUESTION_TYPE.getCode(), questionTypeId);
        if (!isQuestionTypeExists) {
            // The error code names the type id specifically, so callers can tell it apart from a
            // sub-type failure.
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_ADD_QUESTIONTYPEID_IS_INCORRECT);
        }
        inquiryBill.set("questiontypeid", questionTypeId);
    }

    /**
     * 初始化问题子分类
     *
     * @param inquiryBill       咨询单
     * @param questionSubTypeId 问题子类id
     */
    private void setQuestionSubType(DynamicObject inquiryBill, Long questionSubTypeId) {
        boolean isQuestionSubTypeExists = DynamicObjectUtils.isAssistantDataExists(getESCBizCloudId(), AssistantDataEnum.INQUIRY_BILL_QUESTION_SUB_TYPE.getCode(), questionSubTypeId);
        if (!isQuestionSubTypeExists) {
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_ADD_QUESTIONSUBTYPEID_IS_INCORRECT);
        }
        inquiryBill.set("questionsubtypeid", questionSubTypeId);
    }

    /**
     * 生成咨询单编码
     *
     * @param object 咨询单
     * @return 生成后的编码
     */
    private String generateNumberByRule(DynamicObject object) {
        // The rule is looked up by the bill's entity name, with the bill itself as context and no
        // third argument.
        CodeRuleInfo codeRuleInfo = CodeRuleServiceHelper.getCodeRule(object.getDataEntityType().getName(), object, null);
        return CodeRuleServiceHelper.getNumber(codeRuleInfo, object);
    }

    /**
     * 初始化咨询单申请人信息
     *
     * @param inquiryBill 咨询单
     * @param creatorId   申请人id
     */
    private void initApplierInfo(DynamicObject inquiryBill, Long creatorId) {
        // Unknown user ids fail here, before any organization lookup, and get their own error
        // code.
        DynamicObject creator = BusinessDataServiceHelper.loadSingleFromCache(creatorId, BOS_USER);
        if (creator == null) {
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_ADD_USERID_INCORRECT);
        }
        Long deptId = UserServiceHelper.getUserMainOrgId(creatorId);
        // A non-positive id is taken to mean the user has no main department, which a bill
        // requires.
        if (deptId <= 0) {
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_USER_NEED_MAINDEPT);
        }
        inquiryBill.set("dept", deptId);
        inquiryBill.set("applierpositionv", UserServiceHelper.getUserMainJob(creatorId));

        // The company is derived from the department rather than from the user, and only its id
        // entry is stored on the bill.
        Map<String, Object> companyInfo = OrgUnitServiceHelper.getCompanyfromOrg(deptId);
        inquiryBill.set("company", companyInfo.get("id"));
    }

    /**
     * 输出进度日志
     *
     * @param infoLog 日志
     */
    private void logInfo(String infoLog) {
        // The level check skips logger.info when INFO is disabled, but callers have already
        // concatenated the message string.
        if (logger.isInfoEnabled()) {
            logger.info(infoLog);
        }
    }

    /**
     * 输出错误日志
     *
     * @param errorLog 日志
     */
    private void logError(String errorLog) {
        if (logger.isErrorEnabled()) {
            logger.error(errorLog);
        }
    }

    /**
     * 输出调试日志
     *
     * @param debugLog 日志
     */
    private void logDebug(String debugLog) {
        if (logger.isDebugEnabled()) {
            logger.debug(debugLog);
        }
    }

    /**
     * 无审批记录时触发工作流
     *
     * @param businessKey  业务主键
     * @param operation    操作
     * @param entityNumber 单据标识
     * @param variables    流程变量
     */
    private void tryTriggerProcess(String businessKey, String operation, String entityNumber, Map<String, Object> variables) {
        logInfo("tryTriggerProcess businessKey:" + businessKey + ",operation:" + operation + ", entityNumber:" + entityNumber);
        List<IApprovalRecordGroup> allApprovalRecord = WorkflowServiceHelper.getAllApprovalRecord(businessKey);
        if (CollectionUtils.isEmpty(allApprovalRecord)) {
            WorkflowServiceHelper.tryTriggerProcess(businessKey, operation, entityNumber, variables);
        }
    }

}
