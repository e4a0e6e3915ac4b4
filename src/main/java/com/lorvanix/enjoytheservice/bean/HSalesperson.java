/*
 * Plain holder of one salesperson application: identity details, two ID photos, a review status
 * with its rejection reason, and accumulated income, each read back as set.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * A salesperson application and, once approved, its income. Serializable: it travels to
 * SalepersonApplyActivity in an Intent.
 */
public class HSalesperson implements Serializable {

    /**
     * Has only three constants, so a status other than A, B or C has no value here to map to.
     */
    public enum CheckType {
        // A 待审核 B 未通过 C 已通过
        A, B, C
    }

    private String name;

    private String phone;

    private String idcard; // 身份证号

    private String imageA; // 身份证正面

    private String imageB; // 身份证反面

    /**
     * Null until set, and a switch on a null enum throws NullPointerException.
     */
    private CheckType status; // 审核状态

    private String reason; // 未通过原因

    /**
     * Kept as text, so any sum or comparison needs parsing first, and parsing throws on null or
     * badly formed text.
     */
    private String accumulatedIncome; // 累计收入, as text

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public CheckType getStatus() {
        return status;
    }

    public void setStatus(CheckType status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }
}
