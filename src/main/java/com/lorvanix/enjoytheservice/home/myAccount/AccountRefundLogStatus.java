/*
 * Three status constants, A, B and C, each holding a string equal to its own name.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

/**
*
* 提现申请状态
*/
public enum AccountRefundLogStatus {
	A("A"),
	B("B"),
	C("C");

    public final String value;

    private AccountRefundLogStatus(String value) {
        this.value = value;
    }

    private String value() {
        return this.value;
    }

}
