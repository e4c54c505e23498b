/*
 * Error codes for adding an inquiry bill, each pairing a code string with a Chinese message that
 * FIDHCBizException copies into the exception.
 */
package kd.fi.dhc.mircoservice.result;

/** 财务服务台错误码 */
public enum FIDHCErrorCode {

    /**
     * ServiceTest.addErrors expects exactly DHC001 to DHC006, so renumbering breaks it.
     */
    INQUIRYBILL_ADD_PARAMS_IS_EMPTY("DHC001", "参数不能为空"),

    INQUIRYBILL_ADD_QUESTIONDESC_IS_EMPTY("DHC002", "问题描述不能为空"),

    INQUIRYBILL_ADD_QUESTIONTYPEID_IS_INCORRECT("DHC003", "问题分类id不正确"),

    INQUIRYBILL_ADD_QUESTIONSUBTYPEID_IS_INCORRECT("DHC004", "问题子分类id不正确"),

    INQUIRYBILL_ADD_USERID_INCORRECT("DHC005", "用户id不正确"),

    INQUIRYBILL_USER_NEED_MAINDEPT("DHC006", "用户需要有主部门");

    public final String code;

    public final String message;

    FIDHCErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
