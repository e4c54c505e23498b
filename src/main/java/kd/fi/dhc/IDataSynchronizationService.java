package kd.fi.dhc;

import java.util.Map;

/** 其他应用单据数据同步服务 */
public interface IDataSynchronizationService {

    /** 同步一张单据的数据 */
    void operateBillData(Map<String, Object> dataMap);

    /** 同步多张单据的数据 */
    void operateBillsData(Map<String, Object> dataMap);

    /** 删除单据数据 */
    void deleteBillData(long billId);

    /** 更新单据状态 */
    void updateBillStatus(Map<String, Object> data);

    /** 保存或更新单据数据 */
    void saveOrUpdateBillData(Map<String, Object> data);
}
