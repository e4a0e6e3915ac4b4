/*
 * A serializable record of one account transaction: the account, a RecordType, the in/out flag,
 * amounts kept as text, balance snapshots and an optional StoreOrder. RecordType.fromName maps a
 * stored name back to a constant and returns null, rather than throwing, when the name is null or
 * unknown.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * [AccountRecords.java] 功能描述: [接口出入参的定义类]
 * 
 */
public class AccountRecords implements Serializable {

	/**
	 * The static modifier adds nothing here, because nested enums are always static.
	 */
	public static enum RecordType {
		ORDER,// 充值
		Serv,// 提现
		RECHARGE, RECHARGE_WEIXIN, RECHARGE_ALIPAY, // 微信 支付宝，进来会员卡
		REFUND, // 退款
		ORDERALIPAY, // 下单支付宝支付
		ORDERWEIXIN, // 下单微信支付
		WHOLESALEFIRST, // 购买一次价
		WHOLESALESECOND, // 购买二次价
		ACCOUNT_REFUND, // 退款
		ORG_IN, // 注册转入
		BOSS_RENEW, // 经理人续费
		ZHIGONG_RENEW, // 职工续费
		KB_SPACE, //购买空间
		KB_BAOMING, //职工认证
		HCY_MEMBER; //用户购买会员
		
		/**
		 * Used instead of valueOf, which throws IllegalArgumentException for an unknown name. This
		 * method returns null instead, so callers must check the result.
		 */
		public static RecordType fromName(String name) {
			if(name == null) {
				return null;
			}
			
			// Scans values() in declaration order and compares name() exactly, including case. For
			// example, "REFUND" yields REFUND, but "refund" or "REFUND " yields null. Enum names
			// are unique, so at most one constant can match.
			for(RecordType item : RecordType.values()) {
				if(item.name().contentEquals(name)) {
					return item;
				}
			}
			
			return null;
		}
	};

	/**
	 * Primitive long, so an unsaved record reads 0.
	 */
	private long accountRecordsId;// 账户交易记录id

	private String accountNumber;// 代理商账户id

	private RecordType type;// 类型【充值/提现】

	private String transactionId;// 交易id（操作账户变化的id）

	/**
	 * A boxed Integer that may be null. Check for null before unboxing it into an int.
	 */
	private Integer isOut;// 0 进账 1 出账

	private Date getdate;// 时间

	/**
	 * rmb, backMoney and rmbBalance are text, and callers must parse them before any arithmetic.
	 */
	private String rmb;// 金额

	private String describe;// 说明

	private String backMoney; // 返点金额

	/**
	 * Both fields are Double here. Passing a null accountRewards from this class to
	 * Account.setAccountRewards, which takes a primitive double, throws NullPointerException on
	 * unboxing.
	 */
	private Double accountPoints;// 现有积点数

	private Double accountRewards;// 真实返点余额
	
	private String checkData;//抹点的校验数据

	private String rmbBalance;//现有金额数
	
	/**
	 * Null unless a caller attaches the related order.
	 */
	private StoreOrder order;

	public long getAccountRecordsId() {
		return accountRecordsId;
	}

	public void setAccountRecordsId(long accountRecordsId) {
		this.accountRecordsId = accountRecordsId;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public RecordType getType() {
		return type;
	}

	public void setType(RecordType type) {
		this.type = type;
	}


	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Integer getIsOut() {
		return isOut;
	}

	public void setIsOut(Integer isOut) {
		this.isOut = isOut;
	}

	public Date getGetdate() {
		return getdate;
	}

	public void setGetdate(Date getdate) {
		this.getdate = getdate;
	}

	public String getRmb() {
		return rmb;
	}

	public void setRmb(String rmb) {
		this.rmb = rmb;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(String backMoney) {
		this.backMoney = backMoney;
	}

	public Double getAccountPoints() {
		return accountPoints;
	}

	public void setAccountPoints(Double accountPoints) {
		this.accountPoints = accountPoints;
	}

	public Double getAccountRewards() {
		return accountRewards;
	}

	public void setAccountRewards(Double accountRewards) {
		this.accountRewards = accountRewards;
	}

	public String getCheckData() {
		return checkData;
	}

	public void setCheckData(String checkData) {
		this.checkData = checkData;
	}

	public String getRmbBalance() {
		return rmbBalance;
	}

	public void setRmbBalance(String rmbBalance) {
		this.rmbBalance = rmbBalance;
	}

	public StoreOrder getOrder() {
		return order;
	}

	public void setOrder(StoreOrder order) {
		this.order = order;
	}

	
}
