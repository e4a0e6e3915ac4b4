/*
 * Carries one goods line of a store order as a serializable bean. It holds the product's identity
 * and description, several price variants stored as strings, the quantity, workpoint and coupon
 * data, evaluation data, and return, refund and dispute data. Each instance method is a plain
 * getter or setter over one private field, with no validation, conversion or derived values.
 * Related fields (grade codes and grade objects, the image flag and the image list, totals and
 * unit prices) agree only when callers set them together. Only the evaluation image list and the
 * refund log start non-null, and no call order is required.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoreOrderGoods implements Serializable{
	
	/**
	 * Java serialization reads a stream only when the reading class declares this same value.
	 * Changing it makes instances serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 1.订单ID；2.企业信息；3.门店信息；4.商品ID；6.商品名称；7.商品条码；8.商品型号；9.商品单价
	 * 11.商品外价；12.商品会员黄卡卡价；13.卡卡商城会员卡价；14.会员银卡；15.会员金卡
	 * 17.临时用户；19.数量；20.商品日期；21.市场价;22.商品图片链接
	 * 23.商品描述；24.使用方法；25.生产日期；26.失效期；
	 * 29.订单返利；30.类别名称；31.品牌名称;32.是否是有机
	 */
	private long storeOrderGoodsId;
	/**
	 * This field is not transient, so default serialization writes the whole referenced StoreOrder
	 * along with this line. Whatever object is set here therefore has to be serializable, or
	 * writing this bean throws NotSerializableException.
	 */
	private StoreOrder storeOrder;
	private String orderForGoodsNo;
	private String enterpriseNo;
	/**
	 * storeNumber is a Long while agentStoreNumber further down is a String, so comparing the two
	 * needs an explicit conversion by the caller.
	 */
	private Long storeNumber;
	private Long goodsId;
	private String goodsName;
	private String goodsBarCode;
	private String goodsModelName;
	/**
	 * All price fields from here on are Strings, so this class does no arithmetic on them. Callers
	 * parse them before computing, must handle null for any price never set, and get back empty or
	 * non-numeric text exactly as it was stored.
	 */
	private String goodsPrice;
	private String goodsOutPrice;
	private String yellowCardPrice;
	private String cardPrice;
	private String silverCardPrice;
	private String jewelCardPrice;
	private String smartCardPrice;
	private String goldCardPrice;
	private String tempUserPrice;
	/**
	 * This is a boxed Integer, so null means the quantity was never set. Auto-unboxing it into an
	 * int, for example when multiplying by a parsed price, throws NullPointerException.
	 */
	private Integer amount;
	private Date goodsDate;
	private String marketPrice;
	private String goodsPictureLink;
	private String goodsDescription;
	private String usageMethod;
	private Date productedDate;
	/**
	 * productedDate is a Date but the expiration date is kept as a String. Any date comparison
	 * needs the caller to parse it in whatever format it was written.
	 */
	private String expirationDate;
	private String typeName;
	private String brandName;
	private Integer rewards;
	private String placeOfProduction;
	private Integer joinWorkpointSystem;//是否参与工分制 1参与
	private String workpoint;//商品结算价的工分
	private Integer goodsPriceWorkpoints;
	private String evaluationGoodsText;
	private String evaluationEmployeeText;
	private Integer evaluationHaveBeenMade;
	private String evaluationBcn;
	private String buyerScn;
	/**
	 * The numeric grade codes here and the EvaluationGrade objects further down are separate
	 * fields with independent setters. Setting one never fills in or checks the other, so a caller
	 * that reads both must set both.
	 */
	private Integer goodsEvaluationGradeCode;//商品评价等级代码
	private Integer employeeEvaluationGradeCode;//服务人员
	private String employeeRemark;//服务人员备注
	private String couponsNO;//优惠券NO
	/**
	 * Totals are stored as given. Changing goodsPrice, goodsOutPrice or amount afterwards does not
	 * recompute them, so a caller that updates a price must also reset both sums.
	 */
	private String finalPriceSum;//最终价格总和,商品结算价+物流费用
	private String finalOutPriceSum;//最终外价总和,商品外价+物流费用
	/**
	 * This flag is not derived from the size of evaluationImages. The flag and the list can
	 * disagree unless callers keep them aligned.
	 */
	private Integer hasEvaluationImage;
	private Date evaluationDate;
	private Long storeAgentProductId;
	private String agentStoreNumber;
	private String employeeBcn;
	private String attributeString;
	/**
	 * The employee object and the employeeBcn String are held separately. Setting one does not
	 * fill in the other.
	 */
	private HCustomServiceStaff employee;
	private EvaluationGrade goodsEvaluationGrade;//商品评价等级代码
	private EvaluationGrade employeeEvaluationGrade;//服务人员
	/**
	 * Starts as an empty ArrayList, so getEvaluationImages returns a usable list on a freshly
	 * constructed object. That stays true until setEvaluationImages replaces the list.
	 */
	private List<StoreOrderGoodsEvaluationImage> evaluationImages = new ArrayList<StoreOrderGoodsEvaluationImage>();
	/**
	 * The coupons object and the couponsNO String are independent fields. Neither setter reads or
	 * updates the other.
	 */
	private HUserGoodsCoupons coupons;
	
	//退货相关
	private String goodsWarrantyPicture;//商品保修图片
	private String returnState;
	private Long returnGoodsId;
	private String storeRefundNo;
	private String backMoney;//退款金额
	private String detailAdds;//申请退货联系地址
	private String proName;
	/**
	 * Created eagerly, so getRefundLog is non-null on a new object. The field is not transient, so
	 * StoreRefundLog has to be serializable for this bean to serialize.
	 */
	private StoreRefundLog refundLog = new StoreRefundLog();
	private Long transactionDisputesId;//争议公单id
	private String customerServiceBcn;
	private String customerServiceName;
	private String customerServiceHeadPic;
	private String customerStoreNO;
	private Integer returnsCompleted;//1在线退货，2线下退货，3换货，4补货，5重新发货
	private String actualPrice;//实际价格
	private String actualOutPrice;
	private Integer pricePlan;//添加商品时定价方案  1原定价 2加价 3减价
	/**
	 * These three Strings have no link in this class to coupons or couponsNO. Each setter stores
	 * exactly the text it is given.
	 */
	private String couponText;
	private String coupon ;
	private String price ;
	private String goodsPacketString;
	private Integer isOrganic;

	private Integer complainFlag;//1投诉中，2投诉成功
	/**
	 * The primitive fields from here on default to 0 or false and cannot express an unset value,
	 * unlike the boxed Integer fields above. A zero count or position looks the same as one never
	 * assigned.
	 */
	private int goodsAllNumber;
	/**
	 * The accessors are named isFirst() and setFirst(), so JavaBeans introspection exposes this
	 * field as the property "first". isEnd() and setEnd() likewise expose "end". Tools that bind
	 * by bean property name see those names, not "isFirst" or "isEnd".
	 */
	private boolean isFirst ;
	private boolean isEnd;
	private int position ;
	/**
	 * This status is not read from storeOrder. The two fields are set independently, and nothing
	 * here keeps them in step.
	 */
	private StoreOrder.OrderStatus orderStatus;

	/**
	 * This method is static, so bean introspection does not treat it as a property. It only
	 * exposes the fixed serialization id.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public StoreOrder getStoreOrder() {
		return storeOrder;
	}

	public void setStoreOrder(StoreOrder storeOrder) {
		this.storeOrder = storeOrder;
	}

	public long getStoreOrderGoodsId() {
		return storeOrderGoodsId;
	}

	public void setStoreOrderGoodsId(long storeOrderGoodsId) {
		this.storeOrderGoodsId = storeOrderGoodsId;
	}

	public String getOrderForGoodsNo() {
		return orderForGoodsNo;
	}

	public void setOrderForGoodsNo(String orderForGoodsNo) {
		this.orderForGoodsNo = orderForGoodsNo;
	}

	public String getEnterpriseNo() {
		return enterpriseNo;
	}

	public void setEnterpriseNo(String enterpriseNo) {
		this.enterpriseNo = enterpriseNo;
	}

	public Long getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(Long storeNumber) {
		this.storeNumber = storeNumber;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsBarCode() {
		return goodsBarCode;
	}

	public void setGoodsBarCode(String goodsBarCode) {
		this.goodsBarCode = goodsBarCode;
	}

	public String getGoodsModelName() {
		return goodsModelName;
	}

	public void setGoodsModelName(String goodsModelName) {
		this.goodsModelName = goodsModelName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsOutPrice() {
		return goodsOutPrice;
	}

	public void setGoodsOutPrice(String goodsOutPrice) {
		this.goodsOutPrice = goodsOutPrice;
	}

	public String getYellowCardPrice() {
		return yellowCardPrice;
	}

	public void setYellowCardPrice(String yellowCardPrice) {
		this.yellowCardPrice = yellowCardPrice;
	}

	public String getCardPrice() {
		return cardPrice;
	}

	public void setCardPrice(String cardPrice) {
		this.cardPrice = cardPrice;
	}

	public String getSilverCardPrice() {
		return silverCardPrice;
	}

	public void setSilverCardPrice(String silverCardPrice) {
		this.silverCardPrice = silverCardPrice;
	}

	public String getJewelCardPrice() {
		return jewelCardPrice;
	}

	public void setJewelCardPrice(String jewelCardPrice) {
		this.jewelCardPrice = jewelCardPrice;
	}

	public String getSmartCardPrice() {
		return smartCardPrice;
	}

	public void setSmartCardPrice(String smartCardPrice) {
		this.smartCardPrice = smartCardPrice;
	}

	public String getGoldCardPrice() {
		return goldCardPrice;
	}

	public void setGoldCardPrice(String goldCardPrice) {
		this.goldCardPrice = goldCardPrice;
	}

	public String getTempUserPrice() {
		return tempUserPrice;
	}

	public void setTempUserPrice(String tempUserPrice) {
		this.tempUserPrice = tempUserPrice;
	}

	public Integer getRewards() {
		return rewards;
	}

	public void setRewards(Integer rewards) {
		this.rewards = rewards;
	}

	public Date getGoodsDate() {
		return goodsDate;
	}

	public void setGoodsDate(Date goodsDate) {
		this.goodsDate = goodsDate;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getGoodsPictureLink() {
		return goodsPictureLink;
	}

	public void setGoodsPictureLink(String goodsPictureLink) {
		this.goodsPictureLink = goodsPictureLink;
	}

	public String getGoodsDescription() {
		return goodsDescription;
	}

	public void setGoodsDescription(String goodsDescription) {
		this.goodsDescription = goodsDescription;
	}

	public String getUsageMethod() {
		return usageMethod;
	}

	public void setUsageMethod(String usageMethod) {
		this.usageMethod = usageMethod;
	}

	public Date getProductedDate() {
		return productedDate;
	}

	public void setProductedDate(Date productedDate) {
		this.productedDate = productedDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getPlaceOfProduction() {
		return placeOfProduction;
	}

	public void setPlaceOfProduction(String placeOfProduction) {
		this.placeOfProduction = placeOfProduction;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Integer getIsOrganic() {
		return isOrganic;
	}

	public void setIsOrganic(Integer isOrganic) {
		this.isOrganic = isOrganic;
	}

	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getCouponText() {
		return couponText;
	}
	public void setCouponText(String couponText) {
		this.couponText = couponText;
	}
	public Integer getComplainFlag() {
		return complainFlag;
	}
	public void setComplainFlag(Integer complainFlag) {
		this.complainFlag = complainFlag;
	}
	public String getReturnState() {
		return returnState;
	}
	public void setReturnState(String returnState) {
		this.returnState = returnState;
	}
	
	public Long getReturnGoodsId() {
		return returnGoodsId;
	}
	public void setReturnGoodsId(Long returnGoodsId) {
		this.returnGoodsId = returnGoodsId;
	}
	public String getStoreRefundNo() {
		return storeRefundNo;
	}
	public void setStoreRefundNo(String storeRefundNo) {
		this.storeRefundNo = storeRefundNo;
	}
	public String getBackMoney() {
		return backMoney;
	}
	public void setBackMoney(String backMoney) {
		this.backMoney = backMoney;
	}
	public String getDetailAdds() {
		return detailAdds;
	}
	public void setDetailAdds(String detailAdds) {
		this.detailAdds = detailAdds;
	}
	public String getProName() {
		return proName;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public Integer getJoinWorkpointSystem() {
		return joinWorkpointSystem;
	}
	public void setJoinWorkpointSystem(Integer joinWorkpointSystem) {
		this.joinWorkpointSystem = joinWorkpointSystem;
	}
	public String getWorkpoint() {
		return workpoint;
	}
	public void setWorkpoint(String workpoint) {
		this.workpoint = workpoint;
	}
	public Integer getGoodsPriceWorkpoints() {
		return goodsPriceWorkpoints;
	}
	public void setGoodsPriceWorkpoints(Integer goodsPriceWorkpoints) {
		this.goodsPriceWorkpoints = goodsPriceWorkpoints;
	}
	public Integer getPricePlan() {
		return pricePlan;
	}
	public void setPricePlan(Integer pricePlan) {
		this.pricePlan = pricePlan;
	}
	public Long getStoreAgentProductId() {
		return storeAgentProductId;
	}
	public void setStoreAgentProductId(Long storeAgentProductId) {
		this.storeAgentProductId = storeAgentProductId;
	}
	public String getEmployeeBcn() {
		return employeeBcn;
	}
	public void setEmployeeBcn(String employeeBcn) {
		this.employeeBcn = employeeBcn;
	}
	public HCustomServiceStaff getEmployee() {
		return employee;
	}
	public void setEmployee(HCustomServiceStaff employee) {
		this.employee = employee;
	}
	public String getActualPrice() {
		return actualPrice;
	}
	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}
	public String getActualOutPrice() {
		return actualOutPrice;
	}
	public void setActualOutPrice(String actualOutPrice) {
		this.actualOutPrice = actualOutPrice;
	}
	public String getAttributeString() {
		return attributeString;
	}
	public void setAttributeString(String attributeString) {
		this.attributeString = attributeString;
	}
	public EvaluationGrade getGoodsEvaluationGrade() {
		return goodsEvaluationGrade;
	}
	public void setGoodsEvaluationGrade(EvaluationGrade goodsEvaluationGrade) {
		this.goodsEvaluationGrade = goodsEvaluationGrade;
	}
	public EvaluationGrade getEmployeeEvaluationGrade() {
		return employeeEvaluationGrade;
	}
	public void setEmployeeEvaluationGrade(EvaluationGrade employeeEvaluationGrade) {
		this.employeeEvaluationGrade = employeeEvaluationGrade;
	}
	public String getEvaluationGoodsText() {
		return evaluationGoodsText;
	}
	public void setEvaluationGoodsText(String evaluationGoodsText) {
		this.evaluationGoodsText = evaluationGoodsText;
	}
	public String getEvaluationEmployeeText() {
		return evaluationEmployeeText;
	}
	public void setEvaluationEmployeeText(String evaluationEmployeeText) {
		this.evaluationEmployeeText = evaluationEmployeeText;
	}
	public Integer getEvaluationHaveBeenMade() {
		return evaluationHaveBeenMade;
	}
	public void setEvaluationHaveBeenMade(Integer evaluationHaveBeenMade) {
		this.evaluationHaveBeenMade = evaluationHaveBeenMade;
	}
	
	public String getAgentStoreNumber() {
		return agentStoreNumber;
	}
	public void setAgentStoreNumber(String agentStoreNumber) {
		this.agentStoreNumber = agentStoreNumber;
	}
	/**
	 * Returns the live list, not a copy. Elements a caller adds or removes change this object
	 * directly and appear in anything serialized from it afterwards.
	 */
	public List<StoreOrderGoodsEvaluationImage> getEvaluationImages() {
		return evaluationImages;
	}
	/**
	 * Replaces the list reference without copying, so the caller's list and this bean then share
	 * state. Passing null makes getEvaluationImages return null from then on, losing the
	 * empty-list default.
	 */
	public void setEvaluationImages(List<StoreOrderGoodsEvaluationImage> evaluationImages) {
		this.evaluationImages = evaluationImages;
	}
	public String getEvaluationBcn() {
		return evaluationBcn;
	}
	public void setEvaluationBcn(String evaluationBcn) {
		this.evaluationBcn = evaluationBcn;
	}
	public String getFinalPriceSum() {
		return finalPriceSum;
	}
	public void setFinalPriceSum(String finalPriceSum) {
		this.finalPriceSum = finalPriceSum;
	}
	public String getFinalOutPriceSum() {
		return finalOutPriceSum;
	}
	public void setFinalOutPriceSum(String finalOutPriceSum) {
		this.finalOutPriceSum = finalOutPriceSum;
	}
	public Integer getHasEvaluationImage() {
		return hasEvaluationImage;
	}
	public void setHasEvaluationImage(Integer hasEvaluationImage) {
		this.hasEvaluationImage = hasEvaluationImage;
	}
	public Date getEvaluationDate() {
		return evaluationDate;
	}
	public void setEvaluationDate(Date evaluationDate) {
		this.evaluationDate = evaluationDate;
	}
	
	
	
	public String getBuyerScn() {
		return buyerScn;
	}
	public void setBuyerScn(String buyerScn) {
		this.buyerScn = buyerScn;
	}
	public Integer getGoodsEvaluationGradeCode() {
		return goodsEvaluationGradeCode;
	}
	public void setGoodsEvaluationGradeCode(Integer goodsEvaluationGradeCode) {
		this.goodsEvaluationGradeCode = goodsEvaluationGradeCode;
	}
	public Integer getEmployeeEvaluationGradeCode() {
		return employeeEvaluationGradeCode;
	}
	public void setEmployeeEvaluationGradeCode(Integer employeeEvaluationGradeCode) {
		this.employeeEvaluationGradeCode = employeeEvaluationGradeCode;
	}
	public String getEmployeeRemark() {
		return employeeRemark;
	}
	public void setEmployeeRemark(String employeeRemark) {
		this.employeeRemark = employeeRemark;
	}
	
	
	public String getCouponsNO() {
		return couponsNO;
	}
	public void setCouponsNO(String couponsNO) {
		this.couponsNO = couponsNO;
	}
	
	public HUserGoodsCoupons getCoupons() {
		return coupons;
	}
	public void setCoupons(HUserGoodsCoupons coupons) {
		this.coupons = coupons;
	}
	
	
	public String getGoodsPacketString() {
		return goodsPacketString;
	}
	public void setGoodsPacketString(String goodsPacketString) {
		this.goodsPacketString = goodsPacketString;
	}
	
	
	/**
	 * Returns the stored StoreRefundLog itself. Changes a caller makes to it are changes to this
	 * bean's refund log.
	 */
	public StoreRefundLog getRefundLog() {
		return refundLog;
	}
	/**
	 * Passing null discards the eagerly created log, and getRefundLog returns null afterwards.
	 */
	public void setRefundLog(StoreRefundLog refundLog) {
		this.refundLog = refundLog;
	}
	public Integer getReturnsCompleted() {
		return returnsCompleted;
	}
	public void setReturnsCompleted(Integer returnsCompleted) {
		this.returnsCompleted = returnsCompleted;
	}
	
	
	public String getGoodsWarrantyPicture() {
		return goodsWarrantyPicture;
	}
	public void setGoodsWarrantyPicture(String goodsWarrantyPicture) {
		this.goodsWarrantyPicture = goodsWarrantyPicture;
	}
	public Long getTransactionDisputesId() {
		return transactionDisputesId;
	}
	public void setTransactionDisputesId(Long transactionDisputesId) {
		this.transactionDisputesId = transactionDisputesId;
	}
	
	
	public String getCustomerServiceBcn() {
		return customerServiceBcn;
	}
	public void setCustomerServiceBcn(String customerServiceBcn) {
		this.customerServiceBcn = customerServiceBcn;
	}
	public String getCustomerServiceName() {
		return customerServiceName;
	}
	public void setCustomerServiceName(String customerServiceName) {
		this.customerServiceName = customerServiceName;
	}
	public String getCustomerServiceHeadPic() {
		return customerServiceHeadPic;
	}
	public void setCustomerServiceHeadPic(String customerServiceHeadPic) {
		this.customerServiceHeadPic = customerServiceHeadPic;
	}
	
	public String getCustomerStoreNO() {
		return customerStoreNO;
	}
	public void setCustomerStoreNO(String customerStoreNO) {
		this.customerStoreNO = customerStoreNO;
	}
	

	/**
	 * Nothing in this class counts the goods to fill this field. Callers set it, and it stays 0
	 * until they do.
	 */
	public int getGoodsAllNumber() {
		return goodsAllNumber;
	}

	public void setGoodsAllNumber(int goodsAllNumber) {
		this.goodsAllNumber = goodsAllNumber;
	}

	/**
	 * Like isEnd and position, this value is never computed from any list here. Callers that lay
	 * out a run of goods lines must set all three on each line.
	 */
	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public StoreOrder.OrderStatus getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(StoreOrder.OrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * This is a primitive int, so an unassigned position reads as 0. That is the same value as a
	 * line genuinely placed at index 0.
	 */
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
		
}
