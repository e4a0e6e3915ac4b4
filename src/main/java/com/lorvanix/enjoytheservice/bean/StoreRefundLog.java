/*
 * Holds one after-sales refund record as a plain serializable bean: each setter stores and each
 * getter returns its value as given, with no validation or cross-field checks. The return address
 * is kept three ways, as an id, a free-text string and a StoreAddress object, and no setter keeps
 * them in step. The nested RefundType enum and its fromName lookup turn a stored name back into a
 * constant.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 售后补充表
 *
 */
public class StoreRefundLog implements Serializable {

	/**
	 * Set explicitly, so Java serialization keeps the same stream id when fields are added or
	 * removed; otherwise the id would be computed from the class shape and older serialized copies
	 * would fail to read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 退货地址id
	 */
	private Long storeAddressId;
	/**
	 * id
	 */
	private long storeRefundLogId;
	/**
	 * 售后服务编号
	 */
	private String storeRefundNo;
	
	/**
	 * 申请类型
	 */
	private RefundType refundType;
	/**
	 * 子订单编号（内部，Order_for_goods_no）
	 */
	private String orderForGoodsNo;
	/**
	 * 买家编号
	 */
	private String buyerBcn;
	/**
	 * 交易内部流水号
	 */
	private String transactionId;
	/**
	 * 交易金额
	 */
	private String transcationAmount;
	/**
	 * 申请退款金额
	 */
	private String refundAmount;
	
	/**
	 * 申请时间
	 */
	private Date applicationDate;
	/**
	 * 截至时间
	 */
	private Date timeOver;
	/**
	 * 售后状态
	 */
	private StoreOrder.OrderStatus refundState;
	/**
	 * 物流公司
	 */
	private String logisitcsCompanies;
	/**
	 * 物流单号
	 */
	private String returnedPurchaseNo;
	/**
	 * 退货地址
	 */
	private String returnedAddress;
	/**
	 * 退款原因
	 */
	private String reasonForRefund;
	/**
	 * 图片1
	 */
	private String pic1;
	/**
	 * 图片2
	 */
	private String pic2;
	/**
	 * 图片3
	 */
	private String pic3;
	
	/*
	 * 内容
	 * */
	private String content;
	/**
	 * id
	 */
	private Long returnGoodsId;
	/**
	 * 物流状态
	 */
	private String refundLogStates;
	
	
	/**
	 * 快递公司的编码
	 */
	private String kdCompanyCode;
	/**
	 * 快递公司的最近一次校验时间
	 */
	private Date kdSendTime;
	
	/**
	 * 快递单的状态
	 */
	private Integer isTaked;
	/**
	 * storeOrderGoodsId
	 */
	private Long storeOrderGoodsId;
	/**
	 * 审核通过时间
	 */
	private Date agreeDate;
	/**
	 * 拒绝审核通过的原因
	 */
	private String rejectReason;
	/**
	 * 拒绝时间
	 */
	private Date rejectDate;
	/**
	 * 完成日期
	 */
	private Date finishDate;
	/**
	 * 退货地址
	 */
	private StoreAddress address;
	
	
	public String getRejectReason() {
		return rejectReason;
	}
	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}
	public Date getAgreeDate() {
		return agreeDate;
	}
	public void setAgreeDate(Date agreeDate) {
		this.agreeDate = agreeDate;
	}
	public Date getRejectDate() {
		return rejectDate;
	}
	public void setRejectDate(Date rejectDate) {
		this.rejectDate = rejectDate;
	}
	public Date getFinishDate() {
		return finishDate;
	}
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}
	/**
	 * This id is a primitive long, so a record whose id was never set reports 0, while the other
	 * ids (storeAddressId, returnGoodsId, storeOrderGoodsId) are Long and report null.
	 */
	public long getStoreRefundLogId() {
		return storeRefundLogId;
	}
	public void setStoreRefundLogId(long storeRefundLogId) {
		this.storeRefundLogId = storeRefundLogId;
	}
	public String getStoreRefundNo() {
		return storeRefundNo;
	}
	public void setStoreRefundNo(String storeRefundNo) {
		this.storeRefundNo = storeRefundNo;
	}
	public RefundType getRefundType() {
		return refundType;
	}
	public void setRefundType(RefundType refundType) {
		this.refundType = refundType;
	}
	public String getOrderForGoodsNo() {
		return orderForGoodsNo;
	}
	public void setOrderForGoodsNo(String orderForGoodsNo) {
		this.orderForGoodsNo = orderForGoodsNo;
	}
	public String getBuyerBcn() {
		return buyerBcn;
	}
	public void setBuyerBcn(String buyerBcn) {
		this.buyerBcn = buyerBcn;
	}
	/**
	 * Both amounts are kept as String; nothing here parses or checks them, so callers must convert
	 * and validate them before doing arithmetic.
	 */
	public String getTranscationAmount() {
		return transcationAmount;
	}
	public void setTranscationAmount(String transcationAmount) {
		this.transcationAmount = transcationAmount;
	}
	public String getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public Date getApplicationDate() {
		return applicationDate;
	}
	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}
	public Date getTimeOver() {
		return timeOver;
	}
	public void setTimeOver(Date timeOver) {
		this.timeOver = timeOver;
	}
	/**
	 * The after-sales state reuses the order status enum from StoreOrder rather than a
	 * refund-specific type.
	 */
	public StoreOrder.OrderStatus getRefundState() {
		return refundState;
	}
	public void setRefundState(StoreOrder.OrderStatus refundState) {
		this.refundState = refundState;
	}
	public String getLogisitcsCompanies() {
		return logisitcsCompanies;
	}
	public void setLogisitcsCompanies(String logisitcsCompanies) {
		this.logisitcsCompanies = logisitcsCompanies;
	}
	public String getReturnedPurchaseNo() {
		return returnedPurchaseNo;
	}
	public void setReturnedPurchaseNo(String returnedPurchaseNo) {
		this.returnedPurchaseNo = returnedPurchaseNo;
	}
	public String getReturnedAddress() {
		return returnedAddress;
	}
	public void setReturnedAddress(String returnedAddress) {
		this.returnedAddress = returnedAddress;
	}
	public String getReasonForRefund() {
		return reasonForRefund;
	}
	public void setReasonForRefund(String reasonForRefund) {
		this.reasonForRefund = reasonForRefund;
	}
	public String getPic3() {
		return pic3;
	}
	public void setPic3(String pic3) {
		this.pic3 = pic3;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Long getReturnGoodsId() {
		return returnGoodsId;
	}
	public void setReturnGoodsId(Long returnGoodsId) {
		this.returnGoodsId = returnGoodsId;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getRefundLogStates() {
		return refundLogStates;
	}
	public void setRefundLogStates(String refundLogStates) {
		this.refundLogStates = refundLogStates;
	}
	public String getKdCompanyCode() {
		return kdCompanyCode;
	}
	public void setKdCompanyCode(String kdCompanyCode) {
		this.kdCompanyCode = kdCompanyCode;
	}
	public Date getKdSendTime() {
		return kdSendTime;
	}
	public void setKdSendTime(Date kdSendTime) {
		this.kdSendTime = kdSendTime;
	}
	/**
	 * Integer rather than int, so an unset state reads as null and callers that unbox it must
	 * check for null first.
	 */
	public Integer getIsTaked() {
		return isTaked;
	}
	public void setIsTaked(Integer isTaked) {
		this.isTaked = isTaked;
	}
	public Long getStoreOrderGoodsId() {
		return storeOrderGoodsId;
	}
	public void setStoreOrderGoodsId(Long storeOrderGoodsId) {
		this.storeOrderGoodsId = storeOrderGoodsId;
	}
	public Long getStoreAddressId() {
		return storeAddressId;
	}
	public void setStoreAddressId(Long storeAddressId) {
		this.storeAddressId = storeAddressId;
	}
	/**
	 * Setting the address object does not touch storeAddressId or returnedAddress, and setting
	 * either of those leaves this object as it was.
	 */
	public StoreAddress getAddress() {
		return address;
	}
	public void setAddress(StoreAddress address) {
		this.address = address;
	}
	/**
	 * Static accessor for the serialization id; it always returns the constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public enum RefundType implements Serializable {
        A1,  //A1:只退款 
        A2;  //A2:退货退款  

        /**
         * Null maps to null rather than failing, so a record with no stored type stays untyped;
         * any other string must equal a constant name exactly. For example "A2" returns A2, while
         * "a2" or " A2" fall through the loop and throw.
         */
        public static RefundType fromName(String name) throws Exception {
            if (name == null) { return null; }
            // values() returns a fresh array on each call, and the loop checks the two constants
            // in declaration order.
            for (RefundType member : values()) {
                if (member.name().contentEquals(name)) { return member; }
            }
            // A plain checked Exception, so every caller must catch or declare it even when it
            // passes known-good names.
            throw new Exception("RefundType未能识别");
        }

    } 

}
