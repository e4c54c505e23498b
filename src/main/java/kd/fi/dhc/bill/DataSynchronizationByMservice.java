/*
 * Keeps one dhc_billdata record per billid. Each map is matched on its billid, and the found
 * record, or a new one, takes every entry of the map before it is saved. operateBillsData sends
 * each map in its bills list through this same path.
 */
package kd.fi.dhc.bill;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** 通过微服务同步其他应用的单据数据 */
public class DataSynchronizationByMservice {

    private static final String BILLDATA = "dhc_billdata";

    /** 新增或更新一张单据的数据 */
    public void operateBillData(Map<String, Object> dataMap) {
        DynamicObject[] billDatas = BusinessDataServiceHelper.load(BILLDATA, "id", new QFilter[]{new QFilter("billid", "=", dataMap.get("billid"))});
        DynamicObject billData = billDatas.length == 0 ? BusinessDataServiceHelper.newDynamicObject(BILLDATA) : billDatas[0];
        // Every key is copied, billid included; keys absent from the map keep their stored values
        // on an update.
        dataMap.forEach(billData::set);
        SaveServiceHelper.save(new DynamicObject[]{billData});
    }

    /** 同步多张单据的数据 */
    @SuppressWarnings("unchecked")
    public void operateBillsData(Map<String, Object> dataMap) {
        ((List<Map<String, Object>>) dataMap.get("bills")).forEach(this::operateBillData);
    }
}
