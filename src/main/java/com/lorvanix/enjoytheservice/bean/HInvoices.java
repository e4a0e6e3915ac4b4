/*
 * Holds one saved invoice profile: a type, a title for individual invoices, and company and bank
 * fields for enterprise ones, each set and read back as is.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * Invoice details saved by the user. Travels as a Serializable extra and inside the order JSON.
 */
public class HInvoices implements Serializable {

    /**
     * Sent to the server by name().
     */
    public enum InvoiceType {
        /**
         * Because the value sent is name(), renaming a constant changes what the server receives;
         * reordering the constants does not.
         */
        Individual,//个人发票
        Enterprise,//企业发票
    }

    /**
     * Boxed, so the id can be null; unboxing it to long then throws.
     */
    private Long invoiceId;

    /**
     * Null until set, and calling name() on a null type throws NullPointerException.
     */
    private InvoiceType invoiceType;

    private String invoiceTitle;// 个人发票抬头

    private String companyName;// 企业名称

    /**
     * Kept as text, so an identifier with letters or leading zeros is kept exactly as entered.
     */
    private String companyNumber;// 纳税人识别号

    private String address;// 企业地址

    private String telphone;// 企业电话

    private String bankName;// 开户银行

    /**
     * Kept as text, so a long account number keeps its leading zeros and is not bound by the range
     * of a numeric type.
     */
    private String accountNumber;// 银行账号

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public InvoiceType getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(InvoiceType invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
