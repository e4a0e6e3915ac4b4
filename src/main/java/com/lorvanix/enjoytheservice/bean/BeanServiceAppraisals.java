/*
 * Pairs a service staff member with one StoreOrderGoods item. Both are held by reference as given
 * and are null until set, and the class is not Serializable.
 */
package com.lorvanix.enjoytheservice.bean;

public class BeanServiceAppraisals {
    private HCustomServiceStaff staff;
    private StoreOrderGoods goods;

    public HCustomServiceStaff getStaff() {
        return staff;
    }

    public void setStaff(HCustomServiceStaff staff) {
        this.staff = staff;
    }

    public StoreOrderGoods getGoods() {
        return goods;
    }

    public void setGoods(StoreOrderGoods goods) {
        this.goods = goods;
    }
}
