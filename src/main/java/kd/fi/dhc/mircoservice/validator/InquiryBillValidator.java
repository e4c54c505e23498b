/*
 * Checks the raw JSON of an add request and turns it into an InquiryBillAddDTO, throwing
 * FIDHCBizException with DHC001 for blank input or DHC002 for a blank question description.
 */
package kd.fi.dhc.mircoservice.validator;

import org.apache.commons.lang3.StringUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONReader;

import kd.fi.dhc.mircoservice.exception.FIDHCBizException;
import kd.fi.dhc.mircoservice.pojo.dto.inquirybill.InquiryBillAddDTO;
import kd.fi.dhc.mircoservice.result.FIDHCErrorCode;

/** 咨询单参数校验 */
public class InquiryBillValidator {

    /** 校验新增参数并转为DTO */
    public static InquiryBillAddDTO validateAddAndTransferDTO(String params) {
        // Blank covers null, empty and whitespace-only text, so " " gives DHC001.
        if (StringUtils.isBlank(params)) {
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_ADD_PARAMS_IS_EMPTY);
        }
        // FieldBased lets fastjson2 set the private fields directly; the ids are not checked here.
        InquiryBillAddDTO addDTO = JSON.parseObject(params, InquiryBillAddDTO.class, JSONReader.Feature.FieldBased);
        if (StringUtils.isBlank(addDTO.getQuestionDesc())) {
            throw new FIDHCBizException(FIDHCErrorCode.INQUIRYBILL_ADD_QUESTIONDESC_IS_EMPTY);
        }
        return addDTO;
    }
}
