/*
 * Business exception whose error code and message are both taken from one FIDHCErrorCode constant.
 */
package kd.fi.dhc.mircoservice.exception;

import kd.fi.bd.mircoservice.exception.BizException;
import kd.fi.dhc.mircoservice.result.FIDHCErrorCode;

/** 财务服务台业务异常 */
public class FIDHCBizException extends BizException {

    public FIDHCBizException(FIDHCErrorCode errorCode) {
        super(errorCode.code, errorCode.message);
    }
}
