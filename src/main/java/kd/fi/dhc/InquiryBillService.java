package kd.fi.dhc;

/** 咨询单服务 */
public interface InquiryBillService {

    /** 查询咨询单问题分类 */
    String queryQuestionTypes();

    /** 查询咨询单问题子分类 */
    String queryQuestionSubTypes();

    /** 新增咨询单 */
    String add(String params);
}
