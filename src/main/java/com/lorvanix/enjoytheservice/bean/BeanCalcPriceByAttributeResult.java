package com.lorvanix.enjoytheservice.bean;

/**
 * Reply of the price check for a chosen specification: the unit price for that specification.
 * BeanParent is Serializable, as BeanGoodsDateUtil, which holds this, requires.
 */
public class BeanCalcPriceByAttributeResult extends BeanParent {

    private Double goodsOutPrice;// 规格单价

    public Double getGoodsOutPrice() {
        return goodsOutPrice;
    }

    public void setGoodsOutPrice(Double goodsOutPrice) {
        this.goodsOutPrice = goodsOutPrice;
    }
}
