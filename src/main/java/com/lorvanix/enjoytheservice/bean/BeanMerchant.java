/*
 * Holds one merchant's enterprise and store details as plain mutable fields, each read and written
 * only through its matching getter and setter, with no checks or conversion. Because it is
 * Serializable, a whole instance can be written and read back with standard Java serialization,
 * and clone gives a field-by-field copy. Every value is a String except the numeric enterprise id
 * and the three Date timestamps, so amounts, codes and statuses arrive and leave as text, and any
 * parsing is left to the caller.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * No constructor fills the fields, so every String and Date field starts null and enterpriseId
 * starts at 0 until a setter runs.
 */
public class BeanMerchant implements Serializable, Cloneable {
    /**
     * 开户银行
     */
    private String bcn;

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    /**
     * 门店状态
     */
    private String storeStatus;

    /**
     * 企业账户
     */
    private String accountMoney;

    /**
     * 企业id
     */
    private int enterpriseId;
    /**
     * 企业udate
     */
    private Date enterpriseUdate;
    /**
     * 门店更新时间
     */
    private Date storeUdate;
    /**
     * 门店类型
     */
    private String storeType;

    /**
     * 年审时间
     */
    private Date annualReviewTime;

    public String getStoreNO() {
        return storeNO;
    }

    /**
     * The text is stored unchanged, and getStoreNO returns it as it was set.
     */
    public void setStoreNO(String storeNO) {
        this.storeNO = storeNO;
    }

    /**
     * 门店编号
     */
    private String storeNO;
    /**
     * The fields from here down have no documentation of their own. Each is exposed unchanged
     * through a getter and setter of the same name further below, and names such as infoSrouces
     * and lincenceNumber keep that spelling in their accessors.
     */
    private String storeName;
    private String reason;
    private String status;
    private String registeredAddress;
    private String email;
    private String address;
    private String enterpriseSequenceNO;
    private String infoSrouces;
    /**
     * province and city share one declaration, but they are independent fields with separate
     * accessors.
     */
    private String province,city;
    private String interfaceType;
    private String cityCode;
    private String merchantCategory;
    private String leaderName;
    private String leaderPhone;
    private String leaderIdcardNumber;
    private String introduce;
    private String interests;
    private String enterpriseName;
    private String lincenceNumber;
    private String leaderIdcardImageA;
    private String  leaderIdcardImageB;
    /**
     * businessLicencePhoto and storeLogo are likewise two separate String fields declared
     * together; storeLogo's accessors sit near the end of the class.
     */
    private String businessLicencePhoto,storeLogo;


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnterpriseSequenceNO() {
        return enterpriseSequenceNO;
    }

    public void setEnterpriseSequenceNO(String enterpriseSequenceNO) {
        this.enterpriseSequenceNO = enterpriseSequenceNO;
    }

    public String getInfoSrouces() {
        return infoSrouces;
    }

    public void setInfoSrouces(String infoSrouces) {
        this.infoSrouces = infoSrouces;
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

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getMerchantCategory() {
        return merchantCategory;
    }

    public void setMerchantCategory(String merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getLeaderIdcardNumber() {
        return leaderIdcardNumber;
    }

    public void setLeaderIdcardNumber(String leaderIdcardNumber) {
        this.leaderIdcardNumber = leaderIdcardNumber;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLincenceNumber() {
        return lincenceNumber;
    }

    public void setLincenceNumber(String lincenceNumber) {
        this.lincenceNumber = lincenceNumber;
    }

    public String getLeaderIdcardImageA() {
        return leaderIdcardImageA;
    }

    public void setLeaderIdcardImageA(String leaderIdcardImageA) {
        this.leaderIdcardImageA = leaderIdcardImageA;
    }

    public String getLeaderIdcardImageB() {
        return leaderIdcardImageB;
    }

    public void setLeaderIdcardImageB(String leaderIdcardImageB) {
        this.leaderIdcardImageB = leaderIdcardImageB;
    }

    public String getBusinessLicencePhoto() {
        return businessLicencePhoto;
    }

    public void setBusinessLicencePhoto(String businessLicencePhoto) {
        this.businessLicencePhoto = businessLicencePhoto;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    /**
     * Because the field is a primitive int, this returns 0 rather than null when no id has been
     * set, so callers cannot tell an unset id from an id of 0.
     */
    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result also changes this
     * merchant's value; getStoreUdate and getAnnualReviewTime behave the same way.
     */
    public Date getEnterpriseUdate() {
        return enterpriseUdate;
    }

    /**
     * Keeps the caller's Date reference as given, so any later change the caller makes to that
     * Date shows through this object.
     */
    public void setEnterpriseUdate(Date enterpriseUdate) {
        this.enterpriseUdate = enterpriseUdate;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public Date getStoreUdate() {
        return storeUdate;
    }

    public void setStoreUdate(Date storeUdate) {
        this.storeUdate = storeUdate;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    /**
     * The account amount is kept as text, so any arithmetic needs the caller to parse it and to
     * handle null or non-numeric strings.
     */
    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public Date getAnnualReviewTime() {
        return annualReviewTime;
    }

    public void setAnnualReviewTime(Date annualReviewTime) {
        this.annualReviewTime = annualReviewTime;
    }

    /**
     * Returns a shallow copy made by Object.clone. The String fields share immutable values, but
     * the Date fields point at the same Date objects as the source, so mutating a date on the copy
     * changes it on the original too. Object.clone declares the checked exception; because this
     * class implements Cloneable, the call succeeds.
     */
    @Override
    public BeanMerchant clone() throws CloneNotSupportedException {
        // Object.clone returns Object, so the cast is needed; the covariant return type then lets
        // callers receive a BeanMerchant without casting.
        return (BeanMerchant) super.clone();
    }
}
