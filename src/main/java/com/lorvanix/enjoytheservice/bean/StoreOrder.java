/*
 * Holds the data of one store order as a serializable, mutable bean: store references and numbers,
 * payment identifiers, amounts kept as strings, timestamps, shipping and delivery details, flag
 * values as boxed numbers, a structured address and a list of ordered goods. Apart from plain
 * getters and setters, the only logic is the null-to-zero read of the invoice flag and the nested
 * status enum. That enum turns a constant's name into a number and looks constants up by name. No
 * field is computed from another, so related values such as a store object and its store number,
 * or the address text and the address object, stay in step only if callers set both. No call order
 * is required; unset fields read as null, or as zero for the primitive longs.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serialization writes every non-null field, so the referenced Store, OrderAddress and list
 * element types must also be Serializable, or writing an instance throws NotSerializableException.
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes previously serialized instances fail to read back.
 */
public class StoreOrder implements Serializable {
    /**
     * The store object and storeNumber are separate fields with separate setters, so setting one
     * leaves the other unchanged and a caller changing the store must update both. The same holds
     * for agentStore and agentStoreNumber.
     */
    private Store store;
    private Store agentStore;
    /**
     * Boxed, so it reads as null until set, unlike hasInvoices, whose getter turns null into 0.
     */
    private Integer paperInvoices; //是否需要纸质发票
    private Integer hasInvoices;
    private String invoicesText;
    private String itemSources;
    /**
     * Primitive long, so an order whose id was never set reads 0 rather than null.
     */
    private long storeOrderId;                    //订单编号
    private String orderForGoodsNo;            //查件用订单编号
    /**
     * The two payment identifiers are independent fields, and nothing here ties which one is
     * filled to paymentType.
     */
    private String transactionId;            //微信交易号
    private String tradeNo;                    //支付宝交易号
    private String paymentType;//支付方式
    /**
     * Null until setOrderStatus is called; see OrderStatus for how a constant's name maps to a
     * number.
     */
    private OrderStatus orderStatus;            //订单状态
    /**
     * Primitive like the order id, so unset reads 0; its setter sits near the end of the class,
     * after setGoodsList.
     */
    private long storeNumber;                    //店铺编号
    private long agentStoreNumber;
    /**
     * Boxed Long, so an order with no address id reads null, while storeNumber and
     * agentStoreNumber read 0 when unset.
     */
    private Long addressId;                //地址id
    private String address;                    //现收货地址
    /**
     * All amounts in this class are Strings, and no method here parses, rounds or adds them. The
     * setters accept any text or null, so callers must parse the values before doing arithmetic.
     */
    private String priceExcludingFreight;            //不含运费的部分需要支付的钱
    private String priceExcludingDiscount;
    private String orderPrice;                    //实际价格
    private String comment;            //留言
    /**
     * Each lifecycle timestamp is a separate nullable Date, and setting orderStatus stamps none of
     * them.
     */
    private Date orderDate;        //提交订单时间
    private Date orderSendDate;        //订单发货时间
    private Date overDate;                //订单交易成功时间
    private Date cancelDate;            //订单取消时间
    private String phone;                //电话
    private String telNo;                //固话
    private String shoppingCardNumber;                    //购物卡号
    private String deviceNumber;            //机器号哪一台机器提交的订单
    /**
     * Flags in this class use boxed Short or Integer, so null (never set) stays distinct from 0.
     */
    private Short isSend;
    private String express;
    private String expressText;
    private String couponText;
    /**
     * The user and store visibility flags are separate fields, so changing one side's value leaves
     * the other's untouched.
     */
    private Integer userShowFlag;            //用户是否把订单删除
    private Integer storeShowFlag;            //店铺是否把订单删除
    private Short isWholesale;                //是否批发订单
    private String kdCompanyName;            //物流公司名称
    private String kdCompany;                //物流公司名称编码
    private String wayBillNo;                //物流运单号
    private String sendType;                    //是否包邮
    private String sendAddress;                //发货地址
    private String orderFinalCost;            //最终实际需支付费用
    private Integer orderRewards;            //订单获得积分
    private String orderBackMoney;                    //订单返送金额
    private Integer isPurchaseBackMoney;        //订单购买者返送积分状态
    private String refereeBackMoney;                //订单推荐人返送金额
    /**
     * Point prices and ratios are Doubles, so they carry binary floating-point rounding; null
     * means not set.
     */
    private Double storePointsPrice;                //返工分价格
    private Integer canStorePointsPay;            //是否可以用工分购买
    private Double storeRefereeBase;                //店铺推荐基数
    private Double firstSection;                    //工分奖励一级比例
    private Double secondSection;                    //工分奖励二级奖励比例
    private Date shipDate;                //发货时间
    private Integer wholesaleDays;//满足批发条件天数
    private String agreement;                //签约类型
    private String rejectReason;                    //驳回原因
    private String nameText;                //收货人
    private Integer isCommented;            //是否评论
    private String remark;                //订单备注
    private Date orderPayDate;   //付款时间
    private Date orderCheckedDate;//审核时间
    private Date orderSecondPayDate;//二次付款时间
    private String cargoMan;//送货员
    private String cargoManPhone;//送货员手机号
    private Double orderPriceWorkpoints;//需要的合伙人工分
    private Double orderShareWorkpoints;
    //无稽用户下单
    private Integer isWuGeBuy;
    /**
     * Set independently of isWuGeBuy; setting either one neither clears nor fills the other.
     */
    private String wugeStr;//无稽相关txt
    /**
     * Structured address, held apart from the address text and addressId; the three are not kept
     * in sync by this class.
     */
    private OrderAddress orderAddress;
    /**
     * Starts as an empty ArrayList, so goods can be added to a new order through getGoodsList
     * without first calling setGoodsList.
     */
    private List<StoreOrderGoods> goodsList = new ArrayList<>();

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Store getAgentStore() { return agentStore; }

    public void setAgentStore(Store agentStore) { this.agentStore = agentStore; }

    public Integer getPaperInvoices() {
        return paperInvoices;
    }

    public void setPaperInvoices(Integer paperInvoices) {
        this.paperInvoices = paperInvoices;
    }

    /**
     * The field is an Integer but this returns int, so reading it before any set gives 0, the
     * same as an unset primitive. The int setter below cannot store null back.
     */
    public int getHasInvoices() {
        // Unboxes the stored value; for example, after setHasInvoices(1) this returns 1.
        return hasInvoices == null ? 0 : hasInvoices;
    }

    public void setHasInvoices(int hasInvoices) {
        this.hasInvoices = hasInvoices;
    }

    public String getInvoicesText() {
        return invoicesText;
    }

    public void setInvoicesText(String invoicesText) {
        this.invoicesText = invoicesText;
    }

    public String getItemSources() {
        return itemSources;
    }

    public void setItemSources(String itemSources) {
        this.itemSources = itemSources;
    }

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public String getOrderForGoodsNo() {
        return orderForGoodsNo;
    }

    public void setOrderForGoodsNo(String orderForGoodsNo) {
        this.orderForGoodsNo = orderForGoodsNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getStoreNumber() {
        return storeNumber;
    }


    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPriceExcludingFreight() {
        return priceExcludingFreight;
    }

    public void setPriceExcludingFreight(String priceExcludingFreight) {
        this.priceExcludingFreight = priceExcludingFreight;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result alters this order's value,
     * and the setter likewise keeps the caller's instance. The other Date accessors behave the
     * same way.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Date getOrderSendDate() {
        return orderSendDate;
    }

    public void setOrderSendDate(Date orderSendDate) {
        this.orderSendDate = orderSendDate;
    }

    public Date getOverDate() {
        return overDate;
    }

    public void setOverDate(Date overDate) {
        this.overDate = overDate;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getShoppingCardNumber() {
        return shoppingCardNumber;
    }

    public void setShoppingCardNumber(String shoppingCardNumber) {
        this.shoppingCardNumber = shoppingCardNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public Short getIsSend() {
        return isSend;
    }

    public void setIsSend(Short isSend) {
        this.isSend = isSend;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpressText() {
        return expressText;
    }

    public void setExpressText(String expressText) {
        this.expressText = expressText;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public Integer getUserShowFlag() {
        return userShowFlag;
    }

    public void setUserShowFlag(Integer userShowFlag) {
        this.userShowFlag = userShowFlag;
    }

    public Integer getStoreShowFlag() {
        return storeShowFlag;
    }

    public void setStoreShowFlag(Integer storeShowFlag) {
        this.storeShowFlag = storeShowFlag;
    }

    public Short getIsWholesale() {
        return isWholesale;
    }

    public void setIsWholesale(Short isWholesale) {
        this.isWholesale = isWholesale;
    }

    public String getKdCompanyName() {
        return kdCompanyName;
    }

    public void setKdCompanyName(String kdCompanyName) {
        this.kdCompanyName = kdCompanyName;
    }

    public String getKdCompany() {
        return kdCompany;
    }

    public void setKdCompany(String kdCompany) {
        this.kdCompany = kdCompany;
    }

    public String getWayBillNo() {
        return wayBillNo;
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getOrderFinalCost() {
        return orderFinalCost;
    }

    public void setOrderFinalCost(String orderFinalCost) {
        this.orderFinalCost = orderFinalCost;
    }

    public Integer getOrderRewards() {
        return orderRewards;
    }

    public void setOrderRewards(Integer orderRewards) {
        this.orderRewards = orderRewards;
    }

    public String getOrderBackMoney() {
        return orderBackMoney;
    }

    public void setOrderBackMoney(String orderBackMoney) {
        this.orderBackMoney = orderBackMoney;
    }

    public Integer getIsPurchaseBackMoney() {
        return isPurchaseBackMoney;
    }

    public void setIsPurchaseBackMoney(Integer isPurchaseBackMoney) {
        this.isPurchaseBackMoney = isPurchaseBackMoney;
    }

    public String getRefereeBackMoney() {
        return refereeBackMoney;
    }

    public void setRefereeBackMoney(String refereeBackMoney) {
        this.refereeBackMoney = refereeBackMoney;
    }

    public Double getStorePointsPrice() {
        return storePointsPrice;
    }

    public void setStorePointsPrice(Double storePointsPrice) {
        this.storePointsPrice = storePointsPrice;
    }

    public Integer getCanStorePointsPay() {
        return canStorePointsPay;
    }

    public void setCanStorePointsPay(Integer canStorePointsPay) {
        this.canStorePointsPay = canStorePointsPay;
    }

    public Double getStoreRefereeBase() {
        return storeRefereeBase;
    }

    public void setStoreRefereeBase(Double storeRefereeBase) {
        this.storeRefereeBase = storeRefereeBase;
    }

    public Double getFirstSection() {
        return firstSection;
    }

    public void setFirstSection(Double firstSection) {
        this.firstSection = firstSection;
    }

    public Double getSecondSection() {
        return secondSection;
    }

    public void setSecondSection(Double secondSection) {
        this.secondSection = secondSection;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public void setShipDate(Date shipDate) {
        this.shipDate = shipDate;
    }

    public Integer getWholesaleDays() {
        return wholesaleDays;
    }

    public void setWholesaleDays(Integer wholesaleDays) {
        this.wholesaleDays = wholesaleDays;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getNameText() {
        return nameText;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public Integer getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(Integer isCommented) {
        this.isCommented = isCommented;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getOrderPayDate() {
        return orderPayDate;
    }

    public void setOrderPayDate(Date orderPayDate) {
        this.orderPayDate = orderPayDate;
    }

    public Date getOrderCheckedDate() {
        return orderCheckedDate;
    }

    public void setOrderCheckedDate(Date orderCheckedDate) {
        this.orderCheckedDate = orderCheckedDate;
    }

    public Date getOrderSecondPayDate() {
        return orderSecondPayDate;
    }

    public void setOrderSecondPayDate(Date orderSecondPayDate) {
        this.orderSecondPayDate = orderSecondPayDate;
    }

    public String getCargoMan() {
        return cargoMan;
    }

    public void setCargoMan(String cargoMan) {
        this.cargoMan = cargoMan;
    }

    public String getCargoManPhone() {
        return cargoManPhone;
    }

    public void setCargoManPhone(String cargoManPhone) {
        this.cargoManPhone = cargoManPhone;
    }


    public Double getOrderPriceWorkpoints() {
        return orderPriceWorkpoints;
    }

    public void setOrderPriceWorkpoints(Double orderPriceWorkpoints) {
        this.orderPriceWorkpoints = orderPriceWorkpoints;
    }

    public Double getOrderShareWorkpoints() {
        return orderShareWorkpoints;
    }

    public void setOrderShareWorkpoints(Double orderShareWorkpoints) {
        this.orderShareWorkpoints = orderShareWorkpoints;
    }

    public Integer getIsWuGeBuy() {
        return isWuGeBuy;
    }

    public void setIsWuGeBuy(Integer isWuGeBuy) {
        this.isWuGeBuy = isWuGeBuy;
    }

    public String getWugeStr() {
        return wugeStr;
    }

    public void setWugeStr(String wugeStr) {
        this.wugeStr = wugeStr;
    }

    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
    }

    /**
     * Primitive, so it reads 0 until setAgentStoreNumber is called.
     */
    public long getAgentStoreNumber() { return agentStoreNumber;}

    public void setAgentStoreNumber(long agentStoreNumber) {
        this.agentStoreNumber = agentStoreNumber;
    }

    /**
     * Returns the live list, so adding or removing through it changes this order directly; after
     * setGoodsList(null) this returns null.
     */
    public List<StoreOrderGoods> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the given list reference in place of the initial empty list, so later changes the
     * caller makes to that list show up in this order.
     */
    public void setGoodsList(List<StoreOrderGoods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Setter for storeNumber, declared here rather than beside its getter.
     */
    public void setStoreNumber(long storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getPriceExcludingDiscount() { return priceExcludingDiscount; }

    public void setPriceExcludingDiscount(String priceExcludingDiscount) { this.priceExcludingDiscount = priceExcludingDiscount; }

    /**
     * Constants run C1 to C6 and then C11 to C17, so from C11 on, ordinal() and the number from
     * getInt differ: C11 has ordinal 6 but getInt 11, and C17 has ordinal 12 but getInt 17.
     * Anything stored or compared as a number should use getInt or the name, not ordinal(). Enums
     * serialize by name, so renaming a constant breaks reading back older serialized orders.
     */
    public enum OrderStatus implements Serializable {
        C1, C2,
        C3, C4, C5, C6,
        C11, C12,
        C13, C14,
        C15, C16,C17;

        /**
         * Builds the number from the constant's name by dropping its first character and parsing
         * the rest: C13 gives "13" and then 13, and C2 gives 2. Every current name parses, so the
         * catch is not reached today. A constant whose name after the first character is not a
         * decimal integer would print a stack trace and yield 0.
         */
        public int getInt() {
            int num = 0;
            try {
                num = Integer.valueOf(name().substring(1));
            } catch (NumberFormatException e) {
                // The exception is printed rather than rethrown, so callers get 0 and cannot tell
                // a failure from a result, though no current constant maps to 0.
                e.printStackTrace();
            }
            return num;
        }

        /**
         * Exact, case-sensitive lookup by constant name that returns null instead of throwing:
         * "C5" gives C5, while "c5", "5", " C5" or null give null. This differs from valueOf,
         * which throws IllegalArgumentException on an unknown name and NullPointerException on
         * null, so callers must null-check the result.
         */
        public static OrderStatus fromName(String name) {
            // Needed because contentEquals below throws NullPointerException when given null.
            if (name == null) return null;
            // Scans the thirteen constants in declaration order; since names are unique, at most
            // one can match.
            for (OrderStatus status : values()) {
                if (status.name().contentEquals(name)) return status;
            }
            return null;
        }
    }
}
