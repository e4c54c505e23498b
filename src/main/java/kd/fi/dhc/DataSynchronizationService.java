/*
 * Forwards bill data maps to DataSynchronizationByMservice. Single-bill data is forwarded on every
 * call. Batch data is forwarded only when the root organization's datasynservice app parameter is
 * not Boolean false.
 */
package kd.fi.dhc;

import java.util.Map;

import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.fi.dhc.bill.DataSynchronizationByMservice;

public class DataSynchronizationService  implements IDataSynchronizationService {
    @Override
    public void operateBillData(Map<String, Object> dataMap) {
        // This single-bill path does not consult getDataSynService, so it runs even when the
        // parameter switches batch syncing off.
        new DataSynchronizationByMservice().operateBillData(dataMap);
    }

    @Override
    public void operateBillsData(Map<String, Object> dataMap) {
        if(getDataSynService()){
            new DataSynchronizationByMservice().operateBillsData(dataMap);
        }
    }

    @Override
    public void deleteBillData(long billId) {

    }

    @Override
    public void updateBillStatus(Map<String, Object> data) {

    }

    @Override
    public void saveOrUpdateBillData(Map<String, Object> data) {

    }


    private boolean getDataSynService() {
        // Reads datasynservice from the cached app parameters of the root org. A null or
        // non-Boolean value falls through to true, so batching stays on unless the parameter is
        // explicitly false.
        AppParam appParam = new AppParam("0HAJN6NF6DOV",OrgUnitServiceHelper.getRootOrgId());
        Object datasynservice = SystemParamServiceHelper.loadAppParameterFromCache(appParam, "datasynservice");
        if(datasynservice instanceof Boolean){
            return (Boolean) datasynservice;
        }
        return true;
    }


}
