/*
 * Holds one coupon held by a user as a plain mutable bean: its number, owner, goods, order,
 * validity window, use date, minimum amount, discount and two staff fields. The amount, discount
 * and income values are kept as strings, so any arithmetic must parse them first. The nested
 * UseState enum names the coupon's states and turns a stored name back into a constant.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

/**
 * 用户优惠券
 * */
public class HUserGoodsCoupons {
    //用户优惠券ID
    private long userGoodsCouponsId;
    //优惠券编号
    private String couponsNO;
    //归属用户
    private String bcn;
    //状态
    private UseState state;
    //归属商品
    private long goodsId;
    //订单编号
    private String tid;
    //开始时间
    private Date startDate;
    //结束时间
    private Date endDate;
    //使用日期
    private Date useDate;
    //最低限额
    private String limitAmount;
    //折扣
    private String discount;
    /**
     * Stored exactly as given, null included; this bean neither checks nor links it to the other
     * fields.
     */
    private String promotionalStaffBcn;
    /**
     * Kept as a String like limitAmount and discount, so its value is never parsed or validated
     * here.
     */
    private String promotionalStaffIncome;

    public Date getUseDate() {
        return useDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPromotionalStaffIncome() {
        return promotionalStaffIncome;
    }

    public void setPromotionalStaffIncome(String promotionalStaffIncome) {
        this.promotionalStaffIncome = promotionalStaffIncome;
    }

    public String getPromotionalStaffBcn() {
        return promotionalStaffBcn;
    }

    public void setPromotionalStaffBcn(String promotionalStaffBcn) {
        this.promotionalStaffBcn = promotionalStaffBcn;
    }

    public long getUserGoodsCouponsId() {
        return userGoodsCouponsId;
    }

    /**
     * The parameter name differs from the field but is assigned straight to userGoodsCouponsId;
     * when never set the long reads 0.
     */
    public void setUserGoodsCouponsId(long huserGoodsCouponsId) {
        this.userGoodsCouponsId = huserGoodsCouponsId;
    }

    public String getCouponsNO() {
        return couponsNO;
    }

    public void setCouponsNO(String couponsNO) {
        this.couponsNO = couponsNO;
    }

    public enum UseState {

        //未使用
        Unused,
        //已使用
        Used,
        //过期
        Expire;


        /**
         * Maps a stored name back to a constant by exact, case-sensitive match against name():
         * "Used" returns Used, but "used" falls through to the throw. A null name returns null
         * instead of throwing, so callers must still null-check the result.
         */
        public static UseState fromName(String name) throws Exception {
            if (name == null)
                return null;
            UseState[]s=values();
            for (UseState t : s)
                if (t.name().contentEquals(name))
                    return t;
            // Any non-null name that matches no constant ends here with a checked Exception, which
            // every caller must catch or declare.
            throw new Exception("找不到类别UseState");
        }
    }

    /**
     * Returns null until setState is called, because the enum field has no default.
     */
    public UseState getState() {
        return state;
    }

    public void setState(UseState state) {
        this.state = state;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }
}
