// 宿主平台工作流服务的替身：此处没有工作流引擎，也就没有审批记录
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.workflow.component.approvalrecord.IApprovalRecordGroup;

public class WorkflowServiceHelper {

    /**
     * Always empty here, unlike the platform's recorded approvals.
     */
    public static List<IApprovalRecordGroup> getAllApprovalRecord(String businessKey) {
        return new ArrayList<>();
    }

    public static void tryTriggerProcess(String businessKey, String operation, String entityNumber, Map<String, Object> variables) {
    }
}
