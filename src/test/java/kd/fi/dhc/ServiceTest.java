/*
 * Runs the inquiry-bill and data-synchronization services against the in-memory stub store, which
 * is reloaded from stubs/data.json before each test. Each test checks the JSON replies and the
 * records left in the store tables.
 */
package kd.fi.dhc;

import static kd.bos.servicehelper.BusinessDataServiceHelper.table;
import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson2.JSON;

import kd.bos.mservice.ServiceHost;

public class ServiceTest {

    private final InquiryBillService service = new InquiryBillServiceImpl();

    private final IDataSynchronizationService synService = new DataSynchronizationService();

    @Before
    public void loadData() throws Exception {
        // The stub load clears the store first, so writes from one test never reach the next.
        ServiceHost.load("stubs/data.json");
    }

    @Test
    public void queryQuestionTypes() {
        // Compares the whole reply text, so key order and the success flag must match exactly.
        assertEquals("{\"data\":[{\"id\":101,\"name\":\"费用报销\",\"number\":\"QT01\"},{\"id\":102,\"name\":\"付款结算\",\"number\":\"QT02\"}],\"success\":true}",
                service.queryQuestionTypes());
    }

    @Test
    public void queryQuestionSubTypes() {
        assertEquals("QS02", JSON.parseObject(service.queryQuestionSubTypes()).getJSONArray("data").getJSONObject(1).get("number"));
    }

    @Test
    public void add() {
        // The reply's data field is the new bill's id, used as the key into the dhc_inquirybill
        // table.
        Map<String, Object> bill = table("dhc_inquirybill").get(JSON.parseObject(service.add(params(1001, 101, 201, "发票"))).getLong("data"));
        // With the stub code rule, the number is the prefix plus the stored serial plus one in
        // five digits; a stored serial of 0 gives 00001.
        assertEquals("ZXD00001", bill.get("billno"));
        assertEquals(2L, bill.get("dept"));
        assertEquals(1L, bill.get("company"));
        assertEquals(31L, bill.get("applierpositionv"));
    }

    @Test
    public void addErrors() {
        // Each input's position sets its expected code: blank text DHC001, empty description
        // DHC002, type 201 DHC003, subtype 101 DHC004, user 9 DHC005, user 1002 DHC006.
        String[] params = {" ", params(1001, 101, 201, ""), params(1001, 201, 201, "问题"), params(1001, 101, 101, "问题"),
            params(9, 101, 201, "问题"), params(1002, 101, 201, "问题")};
        for (int i = 0; i < params.length; i++) {
            assertEquals("DHC00" + (i + 1), JSON.parseObject(service.add(params[i])).get("errorCode"));
        }
        assertEquals(0, table("dhc_inquirybill").size());
    }

    @Test
    public void operateBillData() {
        synService.operateBillData(JSON.parseObject("{\"billid\":7,\"amount\":1}"));
        // The same billid 7 updates the record instead of adding one, leaving a single row with
        // amount 2 and id 1.
        synService.operateBillData(JSON.parseObject("{\"billid\":7,\"amount\":2}"));
        assertEquals("[{billid=7, amount=2, id=1}]", table("dhc_billdata").values().toString());
    }

    @Test
    public void operateBillsData() {
        synService.operateBillsData(JSON.parseObject("{\"bills\":[{\"billid\":7},{\"billid\":8}]}"));
        // After datasynservice is set false on app parameter row 1, the next call is expected to
        // store nothing, so bill 9 never appears.
        table("bos_appparameter").get(1L).set("datasynservice", false);
        synService.operateBillsData(JSON.parseObject("{\"bills\":[{\"billid\":9}]}"));
        assertEquals("[{billid=7, id=1}, {billid=8, id=2}]", table("dhc_billdata").values().toString());
    }

    private static String params(long userId, long typeId, long subTypeId, String desc) {
        // desc is inserted without escaping, so it must contain no quote or backslash.
        return "{\"userId\":" + userId + ",\"questionTypeId\":" + typeId + ",\"questionSubTypeId\":" + subTypeId + ",\"questionDesc\":\"" + desc + "\"}";
    }
}
