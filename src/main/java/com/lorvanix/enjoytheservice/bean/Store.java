/*
 * Holds one store's profile as a mutable, serializable record: identity, names and contact
 * details, cost figures, balances and points kept as text, bank details with a BankStatus, display
 * and freeze flags, invoice flags and rating data. Every field has a plain getter and setter, and
 * no method checks, converts or derives a value, so each field holds exactly what a caller last
 * stored. A new instance has storeId 0, both invoice fields 0 and every other field null. Setters
 * can be called in any order.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class Store implements Serializable {

	/**
	 * While this stays 1, streams whose field set differs from the class still deserialize: fields
	 * absent from the stream keep their defaults and unknown ones are skipped. Changing the value
	 * makes streams carrying the old value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These are candidate values for storeType, but setStoreType does not check against them, so
	 * any comparison must match these exact strings.
	 */
	public static final String STORE_TYPE_GOODS = "TYPE_A_GOODS";
	public static final String STORE_TYPE_AGENT = "TYPE_A_AGENT";

	/**
	 * Written out so that a no-argument constructor stays available even if another constructor is
	 * added, which would otherwise remove the implicit default.
	 */
	public Store() {
	}

	/**
	 * This is a primitive, so an unset store id reads as 0 rather than null.
	 */
	private long storeId;
	private String storeName;
	private String storeAddress;
	/**
	 * The Integer and Double fields can be null, so unboxing them in arithmetic or comparisons
	 * throws NullPointerException until they are set.
	 */
	private Integer staffs;
	private Double acreage;
	/**
	 * This is kept alongside basicCost, laborCost and productCost, and nothing in the class
	 * combines them into a total.
	 */
	private Double costCoefficent;
	/**
	 * These are six free-text slots, with reserve0 declared apart after blessingCardNumber; the
	 * class attaches no format or meaning to any of them.
	 */
	private String reserve5;
	private String reserve4;
	private String reserve3;
	private String reserve2;
	private String reserve1;
	private String blessingCardNumber;
	private String reserve0;
	private String tel;
	/**
	 * contactNO is a separate string and is not kept in step with the HStoreContact below, so
	 * setting one leaves the other unchanged.
	 */
	private String contactNO;
	private HStoreContact contact;
	private Integer enterpriseId;
	private String storeType;
	private Double basicCost;
	private Double laborCost;
	private Double productCost;
	/**
	 * Balances and points are strings, as is paymentCost, so any arithmetic needs parsing first,
	 * and a null or unparsable value only fails at that point, never when it is set here.
	 */
	private String accountMoney;
	private String accountPoints;
	private String accountPointsTotal;
	private String storePageType;
	private String goodsAddTemplet;
	private String headImage;
	private String shopkeeperHeadPic;
	private String shopkeeper;
	private String smsCenter;
	/**
	 * isShow and the other is-prefixed flags are Integer, not boolean, and no set of allowed
	 * values is enforced; null means never set.
	 */
	private Integer isShow;
	private String storeTelphone;
	private String email;
	private Integer isWholesale;
	private Integer isSystemFreezing;
	private Integer isEnterpriseFreezing;
	/**
	 * status and reasons are independent strings, and setting one neither clears nor updates the
	 * other or the freeze flags.
	 */
	private String status;
	private String reasons;

	private String paymentCost;
	private Integer isDirectShop;
	private String bankName;
	private String bankNumber;
	private String bankAccountName;
	/**
	 * This is kept apart from bankVerification and the bank check dates; setting it updates
	 * nothing else.
	 */
	private BankStatus bankStates;
	private String bankVerification;
	private String wsHeadImage;
	private String wsStoreLogo;
	private String serviceType;
	private Integer isDefault;
	/**
	 * As with every Date field here, the getter and setter pass the same mutable java.util.Date
	 * object, so a caller that calls setTime on it changes this store's value too.
	 */
	private Date udate;
	/**
	 * This is not filled with STORE_ITEM_SOURCE_HCY automatically, so a new Store holds null here
	 * even though that constant is marked as the default.
	 */
	private String itemSources; // 普通商品来源
	public static final String STORE_ITEM_SOURCE_HCY = "HCY"; // 默认来源
	private Date annualVerificationDate;
	private String merchantName;
	private String serviceParentType;

	/**
	 * This text number is held separately from the numeric storeId, and nothing here ties the two
	 * together.
	 */
	private String storeNumber;
	private HRefereeRelation relation;

	public String getShopkeeperHeadPic() {
		return shopkeeperHeadPic;
	}

	
	public void setShopkeeperHeadPic(String shopkeeperHeadPic) {
		this.shopkeeperHeadPic = shopkeeperHeadPic;
	}


	public long getStoreId() {
		return storeId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public Integer getStaffs() {
		return staffs;
	}

	public void setStaffs(Integer staffs) {
		this.staffs = staffs;
	}

	public Double getAcreage() {
		return acreage;
	}

	public void setAcreage(Double acreage) {
		this.acreage = acreage;
	}

	public Double getCostCoefficent() {
		return costCoefficent;
	}

	public void setCostCoefficent(Double costCoefficent) {
		this.costCoefficent = costCoefficent;
	}

	public String getReserve5() {
		return reserve5;
	}

	public void setReserve5(String reserve5) {
		this.reserve5 = reserve5;
	}

	public String getReserve4() {
		return reserve4;
	}

	public void setReserve4(String reserve4) {
		this.reserve4 = reserve4;
	}

	public String getReserve3() {
		return reserve3;
	}

	public void setReserve3(String reserve3) {
		this.reserve3 = reserve3;
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getBlessingCardNumber() {
		return blessingCardNumber;
	}

	public void setBlessingCardNumber(String blessingCardNumber) {
		this.blessingCardNumber = blessingCardNumber;
	}

	public String getReserve0() {
		return reserve0;
	}

	public void setReserve0(String reserve0) {
		this.reserve0 = reserve0;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public Integer getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(Integer enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public Double getBasicCost() {
		return basicCost;
	}

	public void setBasicCost(Double basicCost) {
		this.basicCost = basicCost;
	}

	public Double getLaborCost() {
		return laborCost;
	}

	public void setLaborCost(Double laborCost) {
		this.laborCost = laborCost;
	}

	public Double getProductCost() {
		return productCost;
	}

	public void setProductCost(Double productCost) {
		this.productCost = productCost;
	}

	public String getAccountMoney() {
		return accountMoney;
	}

	public void setAccountMoney(String accountMoney) {
		this.accountMoney = accountMoney;
	}

	public String getStorePageType() {
		return storePageType;
	}

	public void setStorePageType(String storePageType) {
		this.storePageType = storePageType;
	}

	public String getGoodsAddTemplet() {
		return goodsAddTemplet;
	}

	public void setGoodsAddTemplet(String goodsAddTemplet) {
		this.goodsAddTemplet = goodsAddTemplet;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getSmsCenter() {
		return smsCenter;
	}

	public void setSmsCenter(String smsCenter) {
		this.smsCenter = smsCenter;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public String getStoreTelphone() {
		return storeTelphone;
	}

	public void setStoreTelphone(String storeTelphone) {
		this.storeTelphone = storeTelphone;
	}

	public Integer getIsWholesale() {
		return isWholesale;
	}

	public void setIsWholesale(Integer isWholesale) {
		this.isWholesale = isWholesale;
	}

	public Integer getIsSystemFreezing() {
		return isSystemFreezing;
	}

	public void setIsSystemFreezing(Integer isSystemFreezing) {
		this.isSystemFreezing = isSystemFreezing;
	}

	public Integer getIsEnterpriseFreezing() {
		return isEnterpriseFreezing;
	}

	public void setIsEnterpriseFreezing(Integer isEnterpriseFreezing) {
		this.isEnterpriseFreezing = isEnterpriseFreezing;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReasons() {
		return reasons;
	}

	public void setReasons(String reasons) {
		this.reasons = reasons;
	}

	public String getPaymentCost() {
		return paymentCost;
	}

	public void setPaymentCost(String paymentCost) {
		this.paymentCost = paymentCost;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getIsDirectShop() {
		return isDirectShop;
	}

	public void setIsDirectShop(Integer isDirectShop) {
		this.isDirectShop = isDirectShop;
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

	

	/**
	 * Returns null until setBankStates is called, so a switch on the result needs a null check
	 * first.
	 */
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

	public String getWsHeadImage() {
		return wsHeadImage;
	}

	public void setWsHeadImage(String wsHeadImage) {
		this.wsHeadImage = wsHeadImage;
	}

	public String getWsStoreLogo() {
		return wsStoreLogo;
	}

	public void setWsStoreLogo(String wsStoreLogo) {
		this.wsStoreLogo = wsStoreLogo;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public Date getUdate() {
		return udate;
	}

	public void setUdate(Date udate) {
		this.udate = udate;
	}

	public String getItemSources() {
		return itemSources;
	}

	public void setItemSources(String itemSources) {
		this.itemSources = itemSources;
	}

	public Date getAnnualVerificationDate() {
		return annualVerificationDate;
	}

	public void setAnnualVerificationDate(Date annualVerificationDate) {
		this.annualVerificationDate = annualVerificationDate;
	}

	public String getShopkeeper() {
		return shopkeeper;
	}

	public void setShopkeeper(String shopkeeper) {
		this.shopkeeper = shopkeeper;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getServiceParentType() {
		return serviceParentType;
	}

	public void setServiceParentType(String serviceParentType) {
		this.serviceParentType = serviceParentType;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public HRefereeRelation getRelation() {
		return relation;
	}

	public void setRelation(HRefereeRelation relation) {
		this.relation = relation;
	}

	public String getContactNO() {
		return contactNO;
	}

	public void setContactNO(String contactNO) {
		this.contactNO = contactNO;
	}

	/**
	 * Returns the held reference, not a copy.
	 */
	public HStoreContact getContact() {
		return contact;
	}

	public void setContact(HStoreContact contact) {
		this.contact = contact;
	}

	/**
	 * Fields declared among the methods behave like the others, and Java serialization matches
	 * fields by name, so their position has no effect.
	 */
	private String shopkeeperPhone;
	
	public String getShopkeeperPhone() {
		return shopkeeperPhone;
	}

	public void setShopkeeperPhone(String shopkeeperPhone) {
		this.shopkeeperPhone = shopkeeperPhone;
	}
	/**
	 * 电子/纸质发票
	 */
	public Integer electronicInvoice = 0;
	/**
	 * Both invoice fields are public and start at 0, unlike the other Integer fields, which start
	 * null. Code can assign them directly, including to null, without going through the setters.
	 */
	public Integer paperInvoices = 0;

	
	public Integer getElectronicInvoice() {
		return electronicInvoice;
	}

	public void setElectronicInvoice(Integer electronicInvoice) {
		this.electronicInvoice = electronicInvoice;
	}

	public Integer getPaperInvoices() {
		return paperInvoices;
	}

	public void setPaperInvoices(Integer paperInvoices) {
		this.paperInvoices = paperInvoices;
	}

	public String getAccountPoints() {
		return accountPoints;
	}

	public void setAccountPoints(String accountPoints) {
		this.accountPoints = accountPoints;
	}

	public String getAccountPointsTotal() {
		return accountPointsTotal;
	}

	public void setAccountPointsTotal(String accountPointsTotal) {
		this.accountPointsTotal = accountPointsTotal;
	}

	/**
	 * Java serialization writes an enum constant by its name, so renaming any of A to E stops
	 * stored values with that name from loading. Reordering leaves serialized data intact but
	 * changes ordinal().
	 */
	public enum BankStatus {
		A, B, C, D, E;
	}

	/**
	 * level is a nullable Integer, while empiricalValue and evaluationAverageGrade are strings
	 * with no numeric checking. The two evaluation dates are set independently, so nothing orders
	 * one before the other.
	 */
	private Integer level;
	private String empiricalValue;
	private Date evaluationDate;
	private Date evaluationAverageDate;
	private String evaluationAverageGrade;
	/**
	 * The bank check dates are set independently of each other and of bankStates, and changing
	 * them does not touch bankStates.
	 */
	private Date bankCheckInDate;
	private Date bankCheckDate;

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getEmpiricalValue() {
		return empiricalValue;
	}

	public void setEmpiricalValue(String empiricalValue) {
		this.empiricalValue = empiricalValue;
	}

	public Date getEvaluationDate() {
		return evaluationDate;
	}

	public void setEvaluationDate(Date evaluationDate) {
		this.evaluationDate = evaluationDate;
	}

	public Date getEvaluationAverageDate() {
		return evaluationAverageDate;
	}

	public void setEvaluationAverageDate(Date evaluationAverageDate) {
		this.evaluationAverageDate = evaluationAverageDate;
	}

	public String getEvaluationAverageGrade() {
		return evaluationAverageGrade;
	}

	public void setEvaluationAverageGrade(String evaluationAverageGrade) {
		this.evaluationAverageGrade = evaluationAverageGrade;
	}

	public Date getBankCheckInDate() {
		return bankCheckInDate;
	}

	public void setBankCheckInDate(Date bankCheckInDate) {
		this.bankCheckInDate = bankCheckInDate;
	}

	public Date getBankCheckDate() {
		return bankCheckDate;
	}

	/**
	 * Stores the caller's Date object as given, so later changes the caller makes to that object
	 * also change this value.
	 */
	public void setBankCheckDate(Date bankCheckDate) {
		this.bankCheckDate = bankCheckDate;
	}
}
