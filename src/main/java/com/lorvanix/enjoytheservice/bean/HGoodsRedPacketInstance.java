/*
 * Holds one issued instance of a goods red packet: which red packet and goods it comes from, the
 * store number, the spending limit and discount amount, its start, duration and end, and three
 * usage counters. It is Serializable, and toString prints every field on one line.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class HGoodsRedPacketInstance implements Serializable {

    /**
     * Builds the text by plain concatenation, so null fields print as "null" and storeNO is
     * wrapped in single quotes. startDate is printed before durationDay, although the fields are
     * declared in the other order.
     */
    @Override
    public String toString() {
        return "HGoodsRedPacketInstance{" +
                "goodsRedPacketInstanceId=" + goodsRedPacketInstanceId +
                ", goodsRedPacketId=" + goodsRedPacketId +
                ", goodsId=" + goodsId +
                ", storeNO='" + storeNO + '\'' +
                ", limitAmount=" + limitAmount +
                ", discountAmount=" + discountAmount +
                ", startDate=" + startDate +
                ", durationDay=" + durationDay +
                ", endDate=" + endDate +
                ", redpacketConsumeCount=" + redpacketConsumeCount +
                ", redpacketCount=" + redpacketCount +
                ", redpacketCountSum=" + redpacketCountSum +
                '}';
    }

    /**
     * The three ids are primitive longs, so an unset id reads as 0, while the amounts, days and
     * counts below are boxed and start as null.
     */
    private long goodsRedPacketInstanceId;
    private long goodsRedPacketId;
    private long goodsId;
    private String storeNO;
    private Double limitAmount;
    private Double discountAmount;
    /**
     * Duration, start and end are stored independently, and no method here derives endDate from
     * startDate plus durationDay, so nothing keeps them in step.
     */
    private Integer durationDay;
    private Date startDate;
    private Date endDate;
    /**
     * The three counters are only stored, and no setter checks that the consumed count stays
     * within the count or that the count stays within the sum.
     */
    private Integer redpacketConsumeCount;
    private Integer redpacketCount;
    private Integer redpacketCountSum;

    public long getGoodsRedPacketInstanceId() {return goodsRedPacketInstanceId;}

    public void setGoodsRedPacketInstanceId(long goodsRedPacketInstanceId) {this.goodsRedPacketInstanceId = goodsRedPacketInstanceId;}

    public long getGoodsRedPacketId() {return goodsRedPacketId;}

    public void setGoodsRedPacketId(long goodsRedPacketId) {this.goodsRedPacketId = goodsRedPacketId;}

    public long getGoodsId() {return goodsId;}

    public void setGoodsId(long goodsId) {this.goodsId = goodsId;}

    public String getStoreNO() {return storeNO;}

    public void setStoreNO(String storeNO) {this.storeNO = storeNO;}

    public Double getLimitAmount() {return limitAmount;}

    public void setLimitAmount(Double limitAmount) {this.limitAmount = limitAmount;}

    public Double getDiscountAmount() {return discountAmount;}

    public void setDiscountAmount(Double discountAmount) {this.discountAmount = discountAmount;}

    public Date getStartDate() {return startDate;}

    public void setStartDate(Date startDate) {this.startDate = startDate;}

    public Integer getDurationDay() {return durationDay;}

    public void setDurationDay(Integer durationDay) {this.durationDay = durationDay;}

    public Date getEndDate() {return endDate;}

    public void setEndDate(Date endDate) {this.endDate = endDate;}

    public Integer getRedpacketConsumeCount() {return redpacketConsumeCount;}

    public void setRedpacketConsumeCount(Integer redpacketConsumeCount) {this.redpacketConsumeCount = redpacketConsumeCount;}

    public Integer getRedpacketCount() {return redpacketCount;}

    public void setRedpacketCount(Integer redpacketCount) {this.redpacketCount = redpacketCount;}

    public Integer getRedpacketCountSum() {return redpacketCountSum;}

    public void setRedpacketCountSum(Integer redpacketCountSum) {this.redpacketCountSum = redpacketCountSum;}
}
