/*
 * Wraps a single StoreAgentProduct in a serializable holder; the no-argument constructor leaves it
 * null until setProduct runs.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

public class BeanProduct implements Serializable {

    private StoreAgentProduct product;

    public BeanProduct(){

    }

    public StoreAgentProduct getProduct() {
        return product;
    }

    public void setProduct(StoreAgentProduct product) {
        this.product = product;
    }
}
