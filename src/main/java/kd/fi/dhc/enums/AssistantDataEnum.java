/*
 * Lists the assistant-data groups for inquiry-bill question types and subtypes, each holding a
 * group code string returned by getCode.
 */
package kd.fi.dhc.enums;

/** 辅助资料分组 */
public enum AssistantDataEnum {

    /** 咨询单问题分类 */
    INQUIRY_BILL_QUESTION_TYPE("dhc_questiontype"),

    /** 咨询单问题子分类 */
    INQUIRY_BILL_QUESTION_SUB_TYPE("dhc_questionsubtype");

    private final String code;

    AssistantDataEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
