// 宿主平台保存服务的替身：无id的对象取新id后存入内存表
package kd.bos.servicehelper.operation;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SaveServiceHelper {

    public static DynamicObject[] save(DynamicObject[] objs) {
        for (DynamicObject obj : objs) {
            Map<Object, DynamicObject> table = BusinessDataServiceHelper.table(obj.getDataEntityType().getName());
            if (obj.getPkValue() == null) {
                // Max id plus one, unlike the platform's own id generator.
                obj.set("id", table.keySet().stream().mapToLong(id -> (Long) id).max().orElse(0) + 1);
            }
            table.put(obj.getPkValue(), obj);
        }
        return objs;
    }
}
