package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * One recommended product of a recommended-goods group (see HGoodsRecommendGroup).
 */
public class HGoodsRecommend implements Serializable {

    private StoreAgentProduct product;

    public StoreAgentProduct getProduct() {
        return product;
    }

    public void setProduct(StoreAgentProduct product) {
        this.product = product;
    }
}
