/*
 * Groups a Store, a BeanMerchant and an HCustomServiceStaff into one serializable holder, storing
 * each reference as given, and all three start null. Serializing an instance also requires all
 * three held types to be serializable.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

public class BeanMerchantDesk implements Serializable {
    private Store store;
    private  BeanMerchant merchant;
    private HCustomServiceStaff staff;

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public BeanMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(BeanMerchant merchant) {
        this.merchant = merchant;
    }

    public HCustomServiceStaff getStaff() {
        return staff;
    }

    public void setStaff(HCustomServiceStaff staff) {
        this.staff = staff;
    }
}
