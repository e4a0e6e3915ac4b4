package com.lorvanix.enjoytheservice.bean;

import java.util.List;

/**
 * One store's part of the cart (shoppingCart, type getByStore): the cart rows of that store.
 */
public class ShoppingCartAgentStore {

    private List<ShoppingCart> products;

    public List<ShoppingCart> getProducts() {
        return products;
    }

    public void setProducts(List<ShoppingCart> products) {
        this.products = products;
    }
}
