// 宿主平台审批记录组的替身
package kd.bos.workflow.component.approvalrecord;

public interface IApprovalRecordGroup {
}
