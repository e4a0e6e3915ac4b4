/*
 * Search reply with one entry per store, each pairing the store with a list of its products; both
 * lists start empty rather than null.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of storeSearch: one StoreData per store found, each with some of its products.
 */
public class BeanStoreSearchResult extends BeanParent {

    /**
     * Starts empty, but setListData can replace it with null, and getListData then returns null.
     */
    private List<StoreData> listData = new ArrayList<>();

    public List<StoreData> getListData() {
        return listData;
    }

    public void setListData(List<StoreData> listData) {
        this.listData = listData;
    }

    public static class StoreData {

        private Store store;
        private List<StoreAgentProduct> productList = new ArrayList<>();

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }

        public List<StoreAgentProduct> getProductList() {
            return productList;
        }

        public void setProductList(List<StoreAgentProduct> productList) {
            this.productList = productList;
        }
    }
}
