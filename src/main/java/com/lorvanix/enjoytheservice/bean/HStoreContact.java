/*
 * Stores a store's contact entry under a primitive id: the owning store number, a contact number,
 * a contact image and a payment document, with an update date. All values are plain strings, with
 * no format checks.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.sql.Date;

/**
 * 收付款码
 */
public class HStoreContact implements Serializable {
    private long storeContactId;
    private String storeNO;//所属商家
    private String contactNO;//联系编号
    private String contactImage;//联系图片
    private String paymentDocument;// 收付款单据

    /**
     * This date is java.sql.Date, not java.util.Date as in the other beans, so callers must pass
     * the SQL type.
     */
    private Date udate;

    public Date getUdate() {return udate;}

    public void setUdate(Date udate) {this.udate = udate;}

    public String getStoreNO() {return storeNO;}

    public void setStoreNO(String storeNO) {this.storeNO = storeNO;}

    public long getStoreContactId() {return storeContactId;}

    public void setStoreContactId(long storeContactId) {this.storeContactId = storeContactId;}

    public String getContactNO() {return contactNO;}

    public void setContactNO(String contactNO) {this.contactNO = contactNO;}

    public String getContactImage() {return contactImage;}

    public void setContactImage(String contactImage) {this.contactImage = contactImage;}

    public String getPaymentDocument() {return paymentDocument;}

    public void setPaymentDocument(String paymentDocument) {this.paymentDocument = paymentDocument;}
}
