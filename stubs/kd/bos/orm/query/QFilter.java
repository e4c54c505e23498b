// 宿主平台查询条件的替身：只支持等于
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;

    private final Object value;

    /**
     * Ignores cp, unlike the platform: always tests equality.
     */
    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public boolean test(DynamicObject obj) {
        return Objects.equals(obj.get(property), value);
    }
}
