/*
 * A serializable record of one withdrawal request: the amount and fees, submission and review
 * times, a review Status and the destination bank card fields. It has no logic beyond getters and
 * setters, and every monetary value is held as String.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * [AccountRefundLog.java] 功能描述: [接口出入参的定义类]
 * 
 */
public class AccountRefundLog implements Serializable {

	/**
	 * The constants carry no data, so their meaning comes only from the comment on state.
	 * Reordering them changes the ordinal() value of each one.
	 */
	public enum Status {
		// WARE 待审核 ALREADY 已审核 ERROER 驳回
		A, B, C;
	}

	/**
	 * A boxed Long, so it stays null until an id is assigned.
	 */
	private Long accountRefundLogId;// 代理商账户提现记录id

	private String bcn;// 代理商账户id

	/**
	 * money, poundage and personalFee are text. Callers must parse them and handle null or
	 * non-numeric values.
	 */
	private String money;// 提现金额【等于真实返佣金额】

	private Date inDate;// 提交时间
	
	private Date udate;// 审核时间

	/**
	 * Null until setState is called, so a fresh instance has no status at all.
	 */
	private Status state;// 审核状态 A 待审核 B 已审核 C 退回

	private String reason;// 驳回原因
	
	private String logNo;//代理商提现编号
	
	private String bankName;// 银行名称

	private String poundage;//提现手续费

	private String bankNumber;// 卡号

	private String bankAccountName;// 账户名称
	
	private String remittanceBill;//汇款单据

	/**
	 * Has no descriptive comment. It is a plain String whose accessors come first in the class.
	 */
	private String personalFee;

	public String getPersonalFee() {
		return personalFee;
	}

	public void setPersonalFee(String personalFee) {
		this.personalFee = personalFee;
	}

	public Long getAccountRefundLogId() {
		return accountRefundLogId;
	}

	public void setAccountRefundLogId(Long accountRefundLogId) {
		this.accountRefundLogId = accountRefundLogId;
	}

	public String getBcn() {
		return bcn;
	}

	public void setBcn(String bcn) {
		this.bcn = bcn;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public Date getInDate() {
		return inDate;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public Date getUdate() {
		return udate;
	}

	public void setUdate(Date udate) {
		this.udate = udate;
	}

	public Status getState() {
		return state;
	}

	public void setState(Status state) {
		this.state = state;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getLogNo() {
		return logNo;
	}

	public void setLogNo(String logNo) {
		this.logNo = logNo;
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

	public String getRemittanceBill() {
		return remittanceBill;
	}

	public void setRemittanceBill(String remittanceBill) {
		this.remittanceBill = remittanceBill;
	}

	public String getPoundage() {
		return poundage;
	}

	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}


}
