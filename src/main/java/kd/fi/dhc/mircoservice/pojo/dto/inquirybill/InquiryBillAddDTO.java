/*
 * Holds the fields of an add-inquiry-bill request; having getters only, it is filled by field
 * access, as InquiryBillValidator does with FieldBased.
 */
package kd.fi.dhc.mircoservice.pojo.dto.inquirybill;

/** 新增咨询单DTO */
public class InquiryBillAddDTO {

    /**
     * Boxed, so an id missing from the JSON stays null.
     */
    private Long userId;

    private Long questionTypeId;

    private Long questionSubTypeId;

    private String questionDesc;

    public Long getUserId() {
        return userId;
    }

    public Long getQuestionTypeId() {
        return questionTypeId;
    }

    public Long getQuestionSubTypeId() {
        return questionSubTypeId;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }
}
