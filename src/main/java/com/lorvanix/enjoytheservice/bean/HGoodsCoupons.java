/*
 * Carries a coupon record for a goods item: its validity window, limit and discount, issued and
 * remaining counts, a redemption code, and whether issuing is running or stopped. The nested
 * ProvideStatus enum turns a stored status name back into a constant through fromName, and
 * everything else is plain state behind getters and setters.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

//优惠券
public class HGoodsCoupons {

    public enum ProvideStatus {
        Starting,
        Stopped,;

        /**
         * Matches the name exactly and case-sensitively against each constant, so "Starting" gives
         * Starting while "starting" falls through to the exception, and a null name returns null
         * instead of failing.
         */
        public static HGoodsCoupons.ProvideStatus fromName(String name) throws Exception {
            if (name == null) return null;
            HGoodsCoupons.ProvideStatus[] values = HGoodsCoupons.ProvideStatus.values();
            for (HGoodsCoupons.ProvideStatus value : values) {
                if (value.name().contentEquals(name)) {
                    return value;
                }
            }
            // Any non-null name that matches no constant ends here, so callers must handle this
            // checked exception.
            throw new Exception("找不到类别ProvideStatus");
        }
    }
    private long goodsCouponsId;
    private long goodsId;
    private Date startDate;
    private Date endDate;
    /**
     * Limit, discount and staff income are kept as strings, so this class does no numeric parsing
     * or range check on them.
     */
    private String limitAmount;
    private String discount;
    /**
     * Boxed Integer, so an unset count stays null rather than 0.
     */
    private Integer publicCount;
    private Integer balance;
    private ProvideStatus status;

    private String goodsCouponsNO;// 兑换码 

    private String promotionalStaffIncome;

    public String getPromotionalStaffIncome() {return promotionalStaffIncome;}

    public void setPromotionalStaffIncome(String promotionalStaffIncome) {this.promotionalStaffIncome = promotionalStaffIncome;}

    public long getGoodsCouponsId() {return goodsCouponsId;}

    public void setGoodsCouponsId(long goodsCouponsId) {this.goodsCouponsId = goodsCouponsId;}

    public long getGoodsId() {return goodsId;}

    public void setGoodsId(long goodsId) {this.goodsId = goodsId;}

    public Date getStartDate() {return startDate;}

    public void setStartDate(Date startDate) {this.startDate = startDate;}

    public Date getEndDate() {return endDate;}

    public void setEndDate(Date endDate) {this.endDate = endDate;}

    public String getLimitAmount() {return limitAmount;}

    public void setLimitAmount(String limitAmount) {this.limitAmount = limitAmount;}

    public String getDiscount() {return discount;}

    public void setDiscount(String discount) {this.discount = discount;}

    public Integer getPublicCount() {return publicCount;}

    public void setPublicCount(Integer publicCount) {this.publicCount = publicCount;}

    public Integer getBalance() {return balance;}

    public void setBalance(Integer balance) {this.balance = balance;}

    public String getGoodsCouponsNO() {return goodsCouponsNO;}

    public void setGoodsCouponsNO(String goodsCouponsNO) {this.goodsCouponsNO = goodsCouponsNO;}

    public ProvideStatus getStatus() {return status;}

    public void setStatus(ProvideStatus status) {this.status = status;}
}
