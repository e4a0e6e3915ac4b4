/*
 * Holds one delivery address as set through its setters: the receiver, phone, province, city,
 * area, street, postal code and a default flag.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * A delivery address of the user. Travels as a Serializable extra and inside the order JSON.
 */
public class OrderAddress implements Serializable {

    /**
     * Boxed, so the id can be null; unboxing it to long then throws.
     */
    private Long orderAddress;// 地址id

    private String name;// 收货人

    private String phone;// 手机

    private String province;// 省

    private String city;// 市

    private String area;// 区

    private String address;// 详细地址

    /**
     * Kept as text, so a code with leading zeros is kept exactly.
     */
    private String zipCode;// 邮编（城市选择器的第四个值）

    /**
     * An int flag, not a boolean: compare it with 1, and note that a reply omitting it leaves 0,
     * the not-default value.
     */
    private int isDefault;// 是否默认地址 1：是 0：否

    public Long getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(Long orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
