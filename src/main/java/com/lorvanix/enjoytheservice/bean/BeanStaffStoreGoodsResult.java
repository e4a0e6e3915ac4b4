/*
 * Adds a list of BeanProduct wrappers to what BeanParent holds; the list reference is stored and
 * returned exactly as given.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.List;

public class BeanStaffStoreGoodsResult extends BeanParent {
    private List<BeanProduct> goodsList;

    public List<BeanProduct> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<BeanProduct> goodsList) {
        this.goodsList = goodsList;
    }
}
