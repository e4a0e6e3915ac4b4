package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * Price of one order line as the server quotes it. The price is text; getGoodsMoney parses it.
 */
public class BeanGoodsPrice implements Serializable {

    private String goodsOutPrice;// 售价

    public String getGoodsOutPrice() {
        return goodsOutPrice;
    }

    public void setGoodsOutPrice(String goodsOutPrice) {
        this.goodsOutPrice = goodsOutPrice;
    }
}
