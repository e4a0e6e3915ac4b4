/*
 * Pairs one staff member with one customer as a mutable bean. Each side gets a bcn and a name, and
 * the bean adds a phone, two head pictures, a store number and a date. HFormAnswerSheet also holds
 * one of these as its customerMap.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class HExclusiveCustomerMap implements Serializable {
    private String staffBcn;
    private String staffName;
    private String customerBcn;
    private String customerName;
    private Date udate;
    /**
     * A primitive long, so a map not yet given an id reads 0.
     */
    private long exclusiveCustomerMapId;
    private String customerPhone;
    /**
     * headPic has no staff or customer prefix, while staffHeadPic is a separate field; each setter
     * touches only its own field.
     */
    private String headPic;
    private String staffHeadPic;
    private String storeNO;

    public String getStoreNO() {
		return storeNO;
	}

	public void setStoreNO(String storeNO) {
		this.storeNO = storeNO;
	}

	public long getExclusiveCustomerMapId() {
        return exclusiveCustomerMapId;
    }

    public void setExclusiveCustomerMapId(long exclusiveCustomerMapId) {
        this.exclusiveCustomerMapId = exclusiveCustomerMapId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffBcn() {
        return staffBcn;
    }

    public void setStaffBcn(String staffBcn) {
        this.staffBcn = staffBcn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerBcn() {
        return customerBcn;
    }

    public void setCustomerBcn(String customerBcn) {
        this.customerBcn = customerBcn;
    }

    /**
     * Returns the stored java.util.Date object itself, so changes made through it show up in this
     * bean.
     */
    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getStaffHeadPic() {
        return staffHeadPic;
    }

    public void setStaffHeadPic(String staffHeadPic) {
        this.staffHeadPic = staffHeadPic;
    }

}
