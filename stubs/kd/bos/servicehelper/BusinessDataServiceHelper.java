// 宿主平台业务数据服务的替身：数据存于内存，每个实体一张按id索引的表
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static final Map<String, Map<Object, DynamicObject>> STORE = new LinkedHashMap<>();

    public static Map<Object, DynamicObject> table(String entityName) {
        return STORE.computeIfAbsent(entityName, k -> new LinkedHashMap<>());
    }

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        return table(entityName).get(pk);
    }

    /**
     * selectProperties is ignored: stored objects return whole, while the platform loads only
     * listed properties.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return table(entityName).values().stream().filter(obj -> Arrays.stream(filters).allMatch(f -> f.test(obj))).toArray(DynamicObject[]::new);
    }
}
