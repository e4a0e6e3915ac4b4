package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class HForm implements Serializable {

    /**
     * formId is a primitive long and defaults to 0. formNO is a separate String key that is not
     * derived from it.
     */
    private long formId;
    private String formNO;
    private String formName;

    private Date udate;

    private HFormType formType;
    /**
     * The LinkedHashSet keeps items in insertion order, and duplicates are decided by HFormItem's
     * equals and hashCode. setItems can replace it with any Set, including null.
     */
    private Set<HFormItem> items = new LinkedHashSet<HFormItem>();

    private int completeCount;

    public HFormType getFormType() {
        return formType;
    }

    public void setFormType(HFormType formType) {
        this.formType = formType;
    }

    public long getFormId() {
        return formId;
    }

    public Set<HFormItem> getItems() {
        return items;
    }

    public void setItems(Set<HFormItem> items) {
        this.items = items;
    }

    public void setFormId(long formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public String getFormNO() {
        return formNO;
    }

    public void setFormNO(String formNO) {
        this.formNO = formNO;
    }

    public int getCompleteCount() {
		return completeCount;
	}

	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}

}
