/*
 * Maps four user roles to fixed int codes, PrivateStaff 1 through Vender 4, read back through
 * val().
 */
package com.lorvanix.greendao.domain;

public enum HUserIden {
    PrivateStaff(1), ProductStaff(2), Customer(3), Vender(4);

    private int value;
    HUserIden(int value) { this.value = value; }
    public int val() { return value; }
}
