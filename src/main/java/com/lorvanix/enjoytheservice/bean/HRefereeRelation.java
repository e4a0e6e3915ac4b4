/*
 * Records one referral link: the referred person's name and bcn, the referee's name, bcn and
 * phone, and a higher-level name and bcn, under a primitive id. Every field is a plain property
 * with a getter and setter, and nothing checks that the bcn values are present or differ.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

public class HRefereeRelation implements Serializable {
    private long refereeRelationId;
    private String refereeName;
    private String refereeBcn;
    private String name;
    private String bcn;
    /**
     * The higher name and bcn are stored beside the referee fields, not derived from them, so each
     * pair is set on its own.
     */
    private String higherName;// 上级名称
    private String higherBcn;// 上级 bcn
    private String refereePhone;//推荐人电话

    public long getRefereeRelationId() {
        return refereeRelationId;
    }

    public void setRefereeRelationId(long refereeRelationId) {
        this.refereeRelationId = refereeRelationId;
    }

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getBcn() {return bcn;}

    public void setBcn(String bcn) {this.bcn = bcn;}

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public String getRefereeBcn() {
        return refereeBcn;
    }

    public void setRefereeBcn(String refereeBcn) {
        this.refereeBcn = refereeBcn;
    }

    public String getHigherName() {
        return higherName;
    }

    public void setHigherName(String higherName) {
        this.higherName = higherName;
    }

    public String getHigherBcn() {
        return higherBcn;
    }

    public void setHigherBcn(String higherBcn) {
        this.higherBcn = higherBcn;
    }

    public String getRefereePhone() {return refereePhone;}

    public void setRefereePhone(String refereePhone) {this.refereePhone = refereePhone;}
}
