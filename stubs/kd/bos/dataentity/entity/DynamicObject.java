// 宿主平台动态实体的替身：一个属性名到值的映射
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Objects;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/**
 * Any property name is accepted; the platform throws on undefined properties.
 */
public class DynamicObject extends LinkedHashMap<String, Object> {

    private final String entityName;

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public Object getPkValue() {
        return get("id");
    }

    public String getString(String name) {
        return Objects.toString(get(name), null);
    }

    public void set(String name, Object value) {
        put(name, value);
    }

    public DynamicObjectType getDataEntityType() {
        return new DynamicObjectType(entityName);
    }
}
