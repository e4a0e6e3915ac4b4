package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * An application to cancel the exclusive-staff relationship, with the reason and up to three
 * photos. Serializable: it travels to ServiceTicklingApplyActivity in an Intent.
 */
public class HApplyForCustomServiceCancel implements Serializable {

    public enum Status {
        // A 待审查 B 已批准 C 已驳回
        A, B, C
    }

    private long applyForCustomServiceCancelId;

    private Status status; // 审核状态

    private String reason; // 申请原因

    private String rejectReason; // 驳回原因

    private String pic1;

    private String pic2;

    private String pic3;

    public long getApplyForCustomServiceCancelId() {
        return applyForCustomServiceCancelId;
    }

    public void setApplyForCustomServiceCancelId(long applyForCustomServiceCancelId) {
        this.applyForCustomServiceCancelId = applyForCustomServiceCancelId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
