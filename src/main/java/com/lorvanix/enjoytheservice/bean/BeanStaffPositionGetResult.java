/*
 * Adds one HCustomServiceStaff reference to what BeanParent holds; it is null until setStaff runs.
 */
package com.lorvanix.enjoytheservice.bean;

public class BeanStaffPositionGetResult extends BeanParent {
    private HCustomServiceStaff staff;

    public HCustomServiceStaff getStaff() {
        return staff;
    }

    public void setStaff(HCustomServiceStaff staff) {
        this.staff = staff;
    }
}
