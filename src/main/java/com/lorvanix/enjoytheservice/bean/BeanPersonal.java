/*
 * Holds one person's account details: login name, password, phone, real name, enterprise details,
 * card numbers, a head image, a power string, a limit string, a boss end date and a numeric result
 * code. Each field is reachable only through its own getter and setter, and no method checks or
 * converts a value. Fields and accessors are interleaved, and clone returns a shallow copy.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

/**
 * Implements Cloneable but not Serializable, so instances cannot go through standard Java
 * serialization.
 */
public class BeanPersonal implements Cloneable {
    private String loginName;
    public String getPowerStr() {
        return powerStr;
    }

    public void setPowerStr(String powerStr) {
        this.powerStr = powerStr;
    }

    private String powerStr;
    public String getLoginName() {
        return loginName;
    }

    public String getBlessingCardTypeFlag() {
        return BlessingCardTypeFlag;
    }

    /**
     * The target field's name begins with a capital letter, so it differs from the parameter in
     * case and needs no this. prefix, unlike the other setters.
     */
    public void setBlessingCardTypeFlag(String blessingCardTypeFlag) {
        BlessingCardTypeFlag = blessingCardTypeFlag;
    }

    private String BlessingCardTypeFlag;
    private Date bossEndDate;

    public Date getBossEndDate() {
        return bossEndDate;
    }

    public void setBossEndDate(Date bossEndDate) {
        this.bossEndDate = bossEndDate;
    }

    private String headImage;
    /**
     * Primitive int, so it reads 0 until setResCode runs.
     */
    private int resCode;
    /**
     * Held as a String here, while BeanMerchant keeps enterpriseId as an int, so moving a value
     * between the two needs a conversion.
     */
    private String enterpriseId;
    private String enterpriseNO;
    private String enterpriseName;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseNO() {
        return enterpriseNO;
    }

    public void setEnterpriseNO(String enterpriseNO) {
        this.enterpriseNO = enterpriseNO;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    private String limit;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * 祝福卡号
     */
    private String blessingCardNumber;
    /**
     * 购物卡号
     */
    private String shoppingCardNumber;

    public String getBlessingCardNumber() {
        return blessingCardNumber;
    }

    public void setBlessingCardNumber(String blessingCardNumber) {
        this.blessingCardNumber = blessingCardNumber;
    }

    public String getShoppingCardNumber() {
        return shoppingCardNumber;
    }

    public void setShoppingCardNumber(String shoppingCardNumber) {
        this.shoppingCardNumber = shoppingCardNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    private String accountNumber;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    private String trueName;

    private String phone;

    private String personId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password;

    /**
     * The String fields share immutable values, but bossEndDate points at the same Date object as
     * the source, so calling setTime on either changes both.
     */
    @Override
    public BeanPersonal clone() throws CloneNotSupportedException {
        return (BeanPersonal) super.clone();
    }
}
