// 宿主平台编码规则服务的替身：编码为前缀加五位流水号
package kd.bos.servicehelper.coderule;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class CodeRuleServiceHelper {

    /**
     * obj and orgId are ignored here, unlike the platform, which also matches by organization.
     */
    public static CodeRuleInfo getCodeRule(String entityName, DynamicObject obj, String orgId) {
        DynamicObject[] rules = BusinessDataServiceHelper.load("bos_coderule", "id", new QFilter[]{new QFilter("bizobject", "=", entityName)});
        return rules.length == 0 ? null : new CodeRuleInfo(rules[0]);
    }

    public static String getNumber(CodeRuleInfo info, DynamicObject obj) {
        if (info == null) {
            return null;
        }
        long serial = (Long) info.rule.get("serial") + 1;
        info.rule.set("serial", serial);
        return info.rule.getString("prefix") + String.format("%05d", serial);
    }
}
