/*
 * Carries one product as a mutable, serializable bean. Each instance field has a plain getter and
 * setter that only assign or return it, with no checks, conversion or derived values, so readers
 * get back exactly what a caller stored. Prices, points, flags and several dates use text or
 * wrapper types, so an unset value reads as null, while goodsId and isRecruiting are primitives
 * that read as 0 until set. The two lists start empty and are handed out and replaced by
 * reference, so edits made through a returned list change this object.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so Java derives one from the class shape; adding
 * or removing a field changes it, and bytes written before the change then fail to deserialize
 * with InvalidClassException.
 */
public class Goods implements Serializable {
    /**
     * Public, static and final, so all instances share it and it is not written out when a bean is
     * serialized; compare text against it with equals, since a String read at run time is
     * generally a different object from this literal and == would then be false.
     */
    public final static String GOODS_Platform_HCY ="HCY";//此表示为本平台商品，分销供应商产品该字段为空
    /**
     * Kept as free text, unlike the java.sql.Date fields below, so no date format is enforced and
     * callers must agree on one when they parse it.
     */
    private String productedDate;//投产日期
    private String reason;//拒绝理由
    /**
     * The member-tier prices here and below are stored as text; the bean neither parses nor checks
     * them, so a reader turning one into a number must handle null and non-numeric input itself.
     */
    private String silverCardPrice;
    private String jewelCardPrice;
    private String smartCardPrice;
    private String goldCardPrice;
    private String tempUserPrice;
    private String yellowCardPrice;
    private String cardPrice;//普通集分宝商品价
    /**
     * Primitive long, so a new bean reports 0 until an id is set, and a missing id cannot be told
     * apart from an id of 0.
     */
    private long goodsId; // 商品编号
    private String goodsName; // 商品名称
    private String goodsBarCode; // 商品条形码
    private String goodsModelName; // 型号
    private String backMoney; // 返利
    private String goodsPrice; // 商品价格
    /**
     * The setter accepts any Integer, including null and values other than 0 and 1; unboxing a
     * null into an int, as in a comparison with 1, throws NullPointerException.
     */
    private Integer joinWorkpointSystem;//是否参与积分制  0：不参与   1：参与	
    private String workpoint;//消费积分
    /**
     * Set independently of workpoint; the bean never derives one from the other, so both must be
     * written when both are read.
     */
    private Integer goodsPriceWorkpoints;
    private Integer isBulk;
    private String platform;//分销平台
    /**
     * Primitive int, so it reads 0 until set, whereas the Integer flags around it read null.
     */
    private int isRecruiting;//分销商品正在参与的活动

    /**
     * A Double, while goodsPrice is text; neither is computed from the other, so each must be set
     * on its own.
     */
    private Double goodsOutPrice; // 商品价格
    private String marketPrice; // 商品市场价格
    private String goodsPictureLink; // 商品主图（商品图片外联地址）
    private String goodsDescription; // 商品描述
    private String placeOfProduction; //生产地
    /**
     * No increment method exists here, so a caller changes the count by reading it, adjusting it
     * and setting it back, and must handle null on a new bean.
     */
    private Integer clickTimes;//点击次数
    /**
     * Any Integer passes through unchanged, including null and values outside 0 and 1, and setting
     * it does not touch offShelfDate.
     */
    private Integer isOffShelf;//是否下架（0：否，1：是）
    /**
     * java.sql.Date holds a point in time like java.util.Date, but its toString prints only
     * yyyy-mm-dd; goodsDate, updateDate and both evaluation dates use the same type.
     */
    private Date offShelfDate; // 下架时间
    private Integer isOrganic;//是否有机(0:有机,1:无机)
    private String brandName; // 品牌名称
    /**
     * The freight template flag, template id and isFreightFree are separate fields; the bean does
     * not require a template id when the flag is set.
     */
    private Integer isUseFreightTemplate;
    private String freightChagerTemplateId;
    private Integer isFreightFree;
    private String ems;
    private String kd;
    private String py;
    private String city;
    private String province;
    private String weight;
    private String size;
    /**
     * Not restricted to those two codes; any string, or null, is stored as given.
     */
    private String purchaseType; // P1 购买，  P2开通集分宝
    private Integer isBackMoneyPurchase; // 是否使用返利购物
    private String enterpriseNo;	//方正接口商户号
    /**
     * Held as a Double ratio rather than text, unlike the prices, so callers read it as a number
     * directly, and null means it was never set.
     */
    private Double frontMoneyPropn;//使用返利消费时候的以商画币作为定金的底金比例
    private Double refereeGetPercent;
    private String refereeGetMoney;
    private Integer isStorePointsBuy;
    private Double storePointsPrice;
    private Double backStorePoints;
    private Integer pricePlan;
    private Double storeRefereeBase;
    private String profitDistributionPlan;
    private String transportationExpenses; // 运费

    private String storeName;
    private Integer sales;
    private Integer rewards;
    private String rejectText;
    private String storeNumber; // 商城编号
    /**
     * The reserve fields are general text slots whose meaning is carried only by the notes beside
     * them; no format is applied, so a price held in reserve0 must be parsed by whoever reads it.
     */
    private String reserve0; // 存储商品分销的价格
    private String reserve1; // 存储商品分类的id
    private String reserve2; // 源平台商品编号
    private String reserve3; // 源平台商品属性
    private String reserve4; // 分销平台编号

    /**
     * Text rather than a Boolean, so callers must agree on which strings mean yes and no.
     */
    private String reserve5; // 分销平台确认当前用户是否分销商（可以分销商品）

    private String keyWords;
    private Integer isApprove;
    /**
     * Any Integer is stored, including null and negative values, and the bean does not compare it
     * with orderAmount or sales.
     */
    private Integer stocks;
    private Integer orderAmount;
    private Date goodsDate;	//投入市场日期
    private Date updateDate;
    private String usageMethod; // 使用方法
    /**
     * Boolean wrapper, so it can be null; two accessor pairs, getIsRecommend/setIsRecommend and
     * getRecommend/setRecommend, read and write this one field, so a value set through either is
     * seen through both.
     */
    private Boolean isRecommend; //是否推荐
    private Integer dealTimes;	//交易量
    /**
     * Text rather than a date type, so neither format nor range is checked.
     */
    private String expirationDate; // 有效期
    private String typeName;
    private String status;


    private String proName;//签的分销品牌商的协议名称
    /**
     * Stored as free text, so callers must agree on which values mean agreed and not agreed.
     */
    private String pifazhengce;////这件商品的批发政策是否同意
    private String productParamter;//分销的产品对应的参数
    private String productParameterOptions;//分销的产品对应的参数的标准值
    private String richTextNO;
    /**
     * Set separately from evaluationAverageDate; nothing here keeps the two in step.
     */
    private Date evaluationDate;//评论的主键时间戳

    private Date evaluationAverageDate;//平均值评论的主键时间戳
    private String evaluationAverageGrade;//评论平均分

    private String placeOfShipment;//发货地

    /**
     * Returns the live list, not a copy, so adding or removing images through the result changes
     * this bean; it is empty rather than null unless setGoodsImages was given null.
     */
    public List<GoodsImages> getGoodsImages() {
        return goodsImages;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here, and
     * passing null makes getGoodsImages return null.
     */
    public void setGoodsImages(List<GoodsImages> goodsImages) {
        this.goodsImages = goodsImages;
    }

    /**
     * Set to an empty ArrayList during construction even though it is declared after its
     * accessors, since field initialisers run when the object is built regardless of where methods
     * sit; for the bean to serialize, each element must be serializable too.
     */
    private List<GoodsImages> goodsImages = new ArrayList<>();//商品图片，可能会有多张
    /**
     * Follows the same rules as goodsImages: it starts empty, and its getter and setter pass the
     * list by reference.
     */
    private List<HGoodsRedPacketInstance> redPackets = new ArrayList<>();


    public List<HGoodsRedPacketInstance> getRedPackets() {
        return redPackets;
    }

    /**
     * Replaces the list reference outright; the old list is not merged in, and null is stored as
     * given.
     */
    public void setRedPackets(List<HGoodsRedPacketInstance> redPackets) {
        this.redPackets = redPackets;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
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

    public int getIsRecruiting() {
        return isRecruiting;
    }

    public void setIsRecruiting(int isRecruiting) {
        this.isRecruiting = isRecruiting;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGoodsOutPrice() {
        return goodsOutPrice;
    }

    public void setGoodsOutPrice(Double goodsOutPrice) {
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

    /**
     * Named with get rather than is because the field is a Boolean wrapper; JavaBeans
     * introspection applies the is prefix only to primitive boolean, so this pair forms a property
     * named isRecommend.
     */
    public Boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Integer getDealTimes() {
        return dealTimes;
    }

    public void setDealTimes(Integer dealTimes) {
        this.dealTimes = dealTimes;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(Integer isApprove) {
        this.isApprove = isApprove;
    }

    public Integer getStocks() {
        return stocks;
    }

    public void setStocks(Integer stocks) {
        this.stocks = stocks;
    }

    public Integer getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getTransportationExpenses() {
        return transportationExpenses;
    }

    public void setTransportationExpenses(String transportationExpenses) {
        this.transportationExpenses = transportationExpenses;
    }

    public Double getFrontMoneyPropn() {
        return frontMoneyPropn;
    }

    public void setFrontMoneyPropn(Double frontMoneyPropn) {
        this.frontMoneyPropn = frontMoneyPropn;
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

    public String getReserve0() {
        return reserve0;
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public void setEnterpriseNo(String enterpriseNo) {
        this.enterpriseNo = enterpriseNo;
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

    public Integer getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(Integer clickTimes) {
        this.clickTimes = clickTimes;
    }

    public Integer getIsOffShelf() {
        return isOffShelf;
    }

    public void setIsOffShelf(Integer isOffShelf) {
        this.isOffShelf = isOffShelf;
    }

    public Date getOffShelfDate() {
        return offShelfDate;
    }

    public void setOffShelfDate(Date offShelfDate) {
        this.offShelfDate = offShelfDate;
    }

    public Integer getIsOrganic() {
        return isOrganic;
    }

    public void setIsOrganic(Integer isOrganic) {
        this.isOrganic = isOrganic;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getIsUseFreightTemplate() {
        return isUseFreightTemplate;
    }

    public void setIsUseFreightTemplate(Integer isUseFreightTemplate) {
        this.isUseFreightTemplate = isUseFreightTemplate;
    }

    public String getFreightChagerTemplateId() {
        return freightChagerTemplateId;
    }

    public void setFreightChagerTemplateId(String freightChagerTemplateId) {
        this.freightChagerTemplateId = freightChagerTemplateId;
    }

    public Integer getIsFreightFree() {
        return isFreightFree;
    }

    public void setIsFreightFree(Integer isFreightFree) {
        this.isFreightFree = isFreightFree;
    }

    public String getEms() {
        return ems;
    }

    public void setEms(String ems) {
        this.ems = ems;
    }

    public String getKd() {
        return kd;
    }

    public void setKd(String kd) {
        this.kd = kd;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public Integer getIsBackMoneyPurchase() {
        return isBackMoneyPurchase;
    }

    public void setIsBackMoneyPurchase(Integer isBackMoneyPurchase) {
        this.isBackMoneyPurchase = isBackMoneyPurchase;
    }

    public String getRefereeGetMoney() {
        return refereeGetMoney;
    }

    public void setRefereeGetMoney(String refereeGetMoney) {
        this.refereeGetMoney = refereeGetMoney;
    }

    public Double getRefereeGetPercent() {
        return refereeGetPercent;
    }

    public void setRefereeGetPercent(Double refereeGetPercent) {
        this.refereeGetPercent = refereeGetPercent;
    }

    public Integer getIsStorePointsBuy() {
        return isStorePointsBuy;
    }

    public void setIsStorePointsBuy(Integer isStorePointsBuy) {
        this.isStorePointsBuy = isStorePointsBuy;
    }

    public Double getStorePointsPrice() {
        return storePointsPrice;
    }

    public void setStorePointsPrice(Double storePointsPrice) {
        this.storePointsPrice = storePointsPrice;
    }

    public Double getBackStorePoints() {
        return backStorePoints;
    }

    public void setBackStorePoints(Double backStorePoints) {
        this.backStorePoints = backStorePoints;
    }

    public Integer getPricePlan() {
        return pricePlan;
    }

    public void setPricePlan(Integer pricePlan) {
        this.pricePlan = pricePlan;
    }

    public Double getStoreRefereeBase() {
        return storeRefereeBase;
    }

    public void setStoreRefereeBase(Double storeRefereeBase) {
        this.storeRefereeBase = storeRefereeBase;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    public String getPifazhengce() {
        return pifazhengce;
    }

    public void setPifazhengce(String pifazhengce) {
        this.pifazhengce = pifazhengce;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProductParameterOptions() {
        return productParameterOptions;
    }

    public void setProductParameterOptions(String productParameterOptions) {
        this.productParameterOptions = productParameterOptions;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public String getProductParamter() {
        return productParamter;
    }

    public void setProductParamter(String productParamter) {
        this.productParamter = productParamter;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public Integer getIsBulk() {
        return isBulk;
    }

    public void setIsBulk(Integer isBulk) {
        this.isBulk = isBulk;
    }

    public String getProfitDistributionPlan() {
        return profitDistributionPlan;
    }

    public void setProfitDistributionPlan(String profitDistributionPlan) {
        this.profitDistributionPlan = profitDistributionPlan;
    }

    public String getRichTextNO() {
        return richTextNO;
    }

    public void setRichTextNO(String richTextNO) {
        this.richTextNO = richTextNO;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProductedDate() {
        return productedDate;
    }

    public void setProductedDate(String productedDate) {
        this.productedDate = productedDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Second getter for the same field, forming a property named recommend beside isRecommend, so
     * property-based tools see two properties backed by one value.
     */
    public Boolean getRecommend() {
        return isRecommend;
    }

    /**
     * Assigns without this. because the parameter is named recommend and so does not shadow the
     * field.
     */
    public void setRecommend(Boolean recommend) {
        isRecommend = recommend;
    }

    public Date getEvaluationDate() {
        return evaluationDate;
    }

    /**
     * Stores the caller's Date object itself; Date is mutable, so later changes made through the
     * caller's reference also change this bean, and the other date setters behave the same way.
     */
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

    public String getPlaceOfShipment() {
        return placeOfShipment;
    }

    /**
     * Assigns this field only; no other field is updated, so callers keep related values
     * consistent themselves.
     */
    public void setPlaceOfShipment(String placeOfShipment) {
        this.placeOfShipment = placeOfShipment;
    }
}
