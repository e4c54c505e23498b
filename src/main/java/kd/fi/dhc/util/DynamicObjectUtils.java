/*
 * Reads assistant data in steps: a business cloud's id by its number, the group with a given
 * number in that cloud, then that group's detail entries. isAssistantDataExists checks an id
 * against those entries.
 */
package kd.fi.dhc.util;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** 动态对象查询工具 */
public class DynamicObjectUtils {

    /** 按编码查询业务云id */
    public static String getBizCloudIdByNumber(String number) {
        // No match gives null; if several clouds share the number, the first loaded wins.
        DynamicObject[] clouds = BusinessDataServiceHelper.load("bos_bizcloud", "id", new QFilter[]{new QFilter("number", "=", number)});
        return clouds.length == 0 ? null : clouds[0].getString("id");
    }

    /** 查询业务云下某编码分组的辅助资料 */
    public static DynamicObject[] queryAssistantDatas(String bizCloudId, String groupNumber) {
        DynamicObject[] groups = BusinessDataServiceHelper.load("bos_assistantdatagroup", "id",
                new QFilter[]{new QFilter("bizcloud", "=", bizCloudId), new QFilter("number", "=", groupNumber)});
        // An unknown group gives an empty array, so isAssistantDataExists returns false.
        if (groups.length == 0) {
            return new DynamicObject[0];
        }
        return BusinessDataServiceHelper.load("bos_assistantdata_detail", "id,number,name", new QFilter[]{new QFilter("group", "=", groups[0].getPkValue())});
    }

    /** 辅助资料是否存在 */
    public static boolean isAssistantDataExists(String bizCloudId, String groupNumber, Long id) {
        // Compares the pk object with equals, so a null id never matches, and only a Long pk can
        // match.
        return Arrays.stream(queryAssistantDatas(bizCloudId, groupNumber)).anyMatch(data -> data.getPkValue().equals(id));
    }
}
