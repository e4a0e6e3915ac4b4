/*
 * A serializable data holder for one agent account: identity, deposit and reward balances, freeze,
 * discount and overdraft settings, one bank card's details and a list of AccountBank entries. It
 * has no logic beyond getters and setters, and each setter stores the given value or reference as
 * is. Most money values are kept as String, while rewards is a primitive double and points a boxed
 * Double, so callers must parse, unbox and null-check as each type requires.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * [Account.java] 功能描述: [接口出入参的定义类]
 * 
 */
public class Account implements Serializable {

	/**
	 * The constants carry no fields or methods. Their meaning comes only from how callers set and
	 * read bankStates.
	 */
	public enum BankStatus {
		A, B, C, D, E;
	}

	/**
	 * Primitive int, so an account whose id was never set reads 0 rather than null.
	 */
	private int accountId;// 代理商账户唯一id

	private String accountNumber;// 代理商账户ID(商户号)

	/**
	 * Amounts such as accountMoney, blockedFund and accountBackMoney are text, so callers must
	 * parse them before doing arithmetic and must handle null or non-numeric values.
	 */
	private String accountMoney;// 代理商账户保证金

	private String accontPassword; // 密码

	/**
	 * Primitive double defaults to 0.0 and cannot mark "unset", unlike accountPoints below, which
	 * can be null.
	 */
	private double accountRewards; // 返佣账户余额

	private Double accountPoints; // 积分

	private String storeNumber;// 代理商账下门店数量

	private String blockedFund;// 冻结资金

	private Date discountBeginDate;// 打折开始时间

	private String serviceDiscount;// 服务费用折扣 0.8折 0.5折 0.3折

	/**
	 * A boxed Integer, so null is a third state beside 1 and 0. Compare with equals or check for
	 * null first, because unboxing null throws NullPointerException.
	 */
	private Integer isFreeze;// 是否冻结（冻结/非冻结[1：冻结/0：非冻结]）

	private Date overDrawBeginDate;// 透支开始时间

	private String accountBackMoney;// 返点

	private String bankName;// 银行名称

	private String bankNumber;// 卡号

	private String bankAccountName;// 账户名称

	/**
	 * Holds no value until setBankStates is called, so a fresh instance returns null here.
	 */
	private BankStatus bankStates;
	
	private String bankVerification;// 银行账号验证 0 不通过 1通过
	
	private String reason;// 失败原因

	/**
	 * Starts as an empty ArrayList, so a fresh instance never returns null from getAccountBanks.
	 * setAccountBanks can still replace it with null.
	 */
	private List<AccountBank> accountBanks = new ArrayList<>();

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountMoney() {
		return accountMoney;
	}

	public void setAccountMoney(String accountMoney) {
		this.accountMoney = accountMoney;
	}

	public String getAccontPassword() {
		return accontPassword;
	}

	public void setAccontPassword(String accontPassword) {
		this.accontPassword = accontPassword;
	}

	public double getAccountRewards() {
		return accountRewards;
	}

	public void setAccountRewards(double accountRewards) {
		this.accountRewards = accountRewards;
	}

	public Double getAccountPoints() {
		return accountPoints;
	}

	public void setAccountPoints(Double accountPoints) {
		this.accountPoints = accountPoints;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public String getBlockedFund() {
		return blockedFund;
	}

	public void setBlockedFund(String blockedFund) {
		this.blockedFund = blockedFund;
	}

	public Date getDiscountBeginDate() {
		return discountBeginDate;
	}

	public void setDiscountBeginDate(Date discountBeginDate) {
		this.discountBeginDate = discountBeginDate;
	}

	public String getServiceDiscount() {
		return serviceDiscount;
	}

	public void setServiceDiscount(String serviceDiscount) {
		this.serviceDiscount = serviceDiscount;
	}

	public Integer getIsFreeze() {
		return isFreeze;
	}

	public void setIsFreeze(Integer isFreeze) {
		this.isFreeze = isFreeze;
	}

	public Date getOverDrawBeginDate() {
		return overDrawBeginDate;
	}

	public void setOverDrawBeginDate(Date overDrawBeginDate) {
		this.overDrawBeginDate = overDrawBeginDate;
	}

	public String getAccountBackMoney() {
		return accountBackMoney;
	}

	public void setAccountBackMoney(String accountBackMoney) {
		this.accountBackMoney = accountBackMoney;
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

	public BankStatus getBankStates() {
		return bankStates;
	}

	public void setBankStates(BankStatus bankStates) {
		this.bankStates = bankStates;
	}

	public String getBankVerification() {
		return bankVerification;
	}

	public void setBankVerification(String bankVerification) {
		this.bankVerification = bankVerification;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this
	 * account's list.
	 */
	public List<AccountBank> getAccountBanks() {
		return accountBanks;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it show through
	 * this account.
	 */
	public void setAccountBanks(List<AccountBank> accountBanks) {
		this.accountBanks = accountBanks;
	}
	
}
