// 宿主平台应用参数主键的替身
package kd.bos.entity.param;

public class AppParam {

    public final String appId;

    public final Long orgId;

    public AppParam(String appId, Long orgId) {
        this.appId = appId;
        this.orgId = orgId;
    }
}
