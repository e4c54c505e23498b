// 宿主平台组织服务的替身：组织为bos_org表，以parent相连
package kd.bos.servicehelper.org;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OrgUnitServiceHelper {

    public static Long getRootOrgId() {
        return (Long) BusinessDataServiceHelper.load("bos_org", "id", new QFilter[]{new QFilter("parent", "=", null)})[0].getPkValue();
    }

    public static Map<String, Object> getCompanyfromOrg(Object orgId) {
        Map<Object, DynamicObject> orgs = BusinessDataServiceHelper.table("bos_org");
        DynamicObject org = orgs.get(orgId);
        while (org != null && !Boolean.TRUE.equals(org.get("iscompany"))) {
            org = orgs.get(org.get("parent"));
        }
        return org == null ? new HashMap<>() : org;
    }
}
