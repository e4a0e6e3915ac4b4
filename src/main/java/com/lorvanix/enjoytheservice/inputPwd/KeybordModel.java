package com.lorvanix.enjoytheservice.inputPwd;

/**
 * One key of the pay-password keypad: a digit, "" for the blank cell or "delete".
 */
public class KeybordModel {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
