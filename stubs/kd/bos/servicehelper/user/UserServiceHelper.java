// 宿主平台用户服务的替身：用户为bos_user表
package kd.bos.servicehelper.user;

import kd.bos.servicehelper.BusinessDataServiceHelper;

public class UserServiceHelper {

    public static long getUserMainOrgId(long userId) {
        return (Long) BusinessDataServiceHelper.loadSingleFromCache(userId, "bos_user").getOrDefault("dept", 0L);
    }

    public static Object getUserMainJob(long userId) {
        return BusinessDataServiceHelper.loadSingleFromCache(userId, "bos_user").get("position");
    }
}
