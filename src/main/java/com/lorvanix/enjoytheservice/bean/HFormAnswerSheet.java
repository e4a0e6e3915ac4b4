/*
 * Collects one set of answers to a form. It holds the answer sheet's id and number, the form it
 * answers (both by number and as an HForm object), its answer items, and the user's name, head
 * picture, phone and customer link. The form number and the form object are stored apart, and
 * nothing keeps them in step.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class HFormAnswerSheet implements Serializable {
    private long formAnswerSheetId;
    private String formAnswerSheetNO;
    private String formNO;

    private String workhours;

    private HForm form;

    /**
     * A LinkedHashSet, so items come back in the order they were added, but unlike HForm's List
     * there is no index access. HFormAnswerSheetItem does not override equals, so adding the same
     * instance twice keeps one entry, while two separate items with equal fields are both kept.
     */
    private Set<HFormAnswerSheetItem> items = new LinkedHashSet<HFormAnswerSheetItem>();
    private Date udate;
    private String userName;
    private String headPic;
    private String phone;
    private HExclusiveCustomerMap customerMap;

    public Date getUdate() {
		return udate;
	}

	public void setUdate(Date udate) {
		this.udate = udate;
	}

	public String getWorkhours() {
        return workhours;
    }

    public void setWorkhours(String workhours) {
        this.workhours = workhours;
    }

    public long getFormAnswerSheetId() {
        return formAnswerSheetId;
    }

    public void setFormAnswerSheetId(long formAnswerSheetId) {
        this.formAnswerSheetId = formAnswerSheetId;
    }

    public String getFormAnswerSheetNO() {
        return formAnswerSheetNO;
    }

    public void setFormAnswerSheetNO(String formAnswerSheetNO) {
        this.formAnswerSheetNO = formAnswerSheetNO;
    }

    public String getFormNO() {
        return formNO;
    }

    public void setFormNO(String formNO) {
        this.formNO = formNO;
    }

    public HForm getForm() {
        return form;
    }

    public void setForm(HForm form) {
        this.form = form;
    }

    public Set<HFormAnswerSheetItem> getItems() {
        return items;
    }

    public void setItems(Set<HFormAnswerSheetItem> items) {
        this.items = items;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public HExclusiveCustomerMap getCustomerMap() {
        return customerMap;
    }

    public void setCustomerMap(HExclusiveCustomerMap customerMap) {
        this.customerMap = customerMap;
    }

}
