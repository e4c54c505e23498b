// 兄弟模块异常处理工具的替身
package kd.fi.bd.mircoservice.exception;

import kd.fi.bd.mircoservice.result.ServiceResult;

public class BizExceptionUtils {

    public static void handle(Exception e, ServiceResult<?> result) {
        result.success = false;
        result.errorCode = e instanceof BizException ? ((BizException) e).getErrorCode() : "500";
        result.message = e.getMessage();
    }
}
