// 宿主平台参数服务的替身：应用参数为bos_appparameter表
package kd.bos.servicehelper.parameter;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SystemParamServiceHelper {

    public static Object loadAppParameterFromCache(AppParam param, String key) {
        DynamicObject[] params = BusinessDataServiceHelper.load("bos_appparameter", key,
                new QFilter[]{new QFilter("appid", "=", param.appId), new QFilter("org", "=", param.orgId)});
        return params.length == 0 ? null : params[0].get(key);
    }
}
