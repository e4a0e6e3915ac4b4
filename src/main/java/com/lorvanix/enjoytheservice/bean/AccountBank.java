package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * One bank card bound to the wallet account. Travels as a Serializable extra.
 */
public class AccountBank implements Serializable {

    private Long accountBankId;// 银行卡唯一id

    private String bankName;// 银行名称

    private String bankNumber;// 卡号

    private String bankAccountName;// 账户名称

    /**
     * Same states as Account.bankStates: B bound, C rejected, D waiting for review, E waiting for
     * verification. Null until set.
     */
    private Account.BankStatus bankStates;

    private String reason;// 失败原因

    public Long getAccountBankId() {
        return accountBankId;
    }

    public void setAccountBankId(Long accountBankId) {
        this.accountBankId = accountBankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public Account.BankStatus getBankStates() {
        return bankStates;
    }

    public void setBankStates(Account.BankStatus bankStates) {
        this.bankStates = bankStates;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
