package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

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
     * A List (it was a Set), because the sign-up screen reads the items by index; they keep the
     * order of the reply. setItems can replace it with any List, including null.
     */
    private List<HFormItem> items = new ArrayList<HFormItem>();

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

    public List<HFormItem> getItems() {
        return items;
    }

    public void setItems(List<HFormItem> items) {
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
