/*
 * Holds one activity as a mutable bean: name, picture, organiser, start and end dates, a location
 * split into province, city, area and address, counts, fee, a linked form and a tid. Two nested
 * enums give its status and kind. Each enum has a fromName lookup that turns a stored string back
 * into a constant. Fields are only set and read through plain accessors with no checks, so any mix
 * of nulls is allowed, and toString prints whatever is present.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class HActivity implements Serializable {
    private Long activityId;

    private String activityName;

    private String headPic;

    /**
     * Null until set; HAStatus.fromName turns a stored name such as "Closed" back into this value.
     */
    private HAStatus status;

    private HAType type;

    private String organize;

    private Date startDate;

    private Date endDate;

    private String province;

    private String city;

    private String area;

    private String address;

    /**
     * A primitive int, so a new bean reads 0 here rather than null; the same holds for
     * numberOfEntries.
     */
    private int numberOfApplicants;

    /**
     * Kept as a String with no parsing, so any text the caller sets comes back unchanged.
     */
    private String entryFee;

    /**
     * A boxed Long, so an activity with no form can carry null here; formName is stored separately
     * and nothing keeps the two in step.
     */
    private Long formId;

    private String formName;

    private String richTextNO;

    private String workhour;

    private int numberOfEntries;
    
    
    private String tid;
    public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }


    public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public HAStatus getStatus() {
        return status;
    }

    public void setStatus(HAStatus status) {
        this.status = status;
    }

    public HAType getType() {
        return type;
    }

    public void setType(HAType type) {
        this.type = type;
    }

    public String getOrganize() {
        return organize;
    }

    public void setOrganize(String organize) {
        this.organize = organize;
    }

    /**
     * Returns the stored Date object itself, so a caller who changes it changes this activity too;
     * the same is true of getEndDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNumberOfApplicants() {
        return numberOfApplicants;
    }

    public void setNumberOfApplicants(int numberOfApplicants) {
        this.numberOfApplicants = numberOfApplicants;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

 
    public String getRichTextNO() {
        return richTextNO;
    }

    public void setRichTextNO(String richTextNO) {
        this.richTextNO = richTextNO;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getWorkhour() {
        return workhour;
    }

    public void setWorkhour(String workhour) {
        this.workhour = workhour;
    }

  
    public int getNumberOfEntries() {
        return numberOfEntries;
    }

    public void setNumberOfEntries(int numberOfEntries) {
        this.numberOfEntries = numberOfEntries;
    }

    public enum HAStatus {
        PendingRelease, Issued, Closed;
        /**
         * Matches by exact, case-sensitive name: "Issued" gives Issued, while "issued" or "Open"
         * reaches the throw. A null name yields null rather than an error, unlike Enum.valueOf.
         */
        public static HAStatus fromName(String name) throws Exception {
            if (name == null)
                return null;
            for (HAStatus e : HAStatus.values()) {
                if (e.name().contentEquals(name))
                    return e;
            }
            // A checked Exception, so every caller has to catch or declare it.
            throw new Exception("找不到类别HAStatus");
        }
    }
 public enum HAType{
	 Normal, CommunityService;
	 /**
	  * Same lookup as HAStatus.fromName: null gives null, "CommunityService" gives
	  * CommunityService, and any other text throws.
	  */
	 public static HAType fromName(String name) throws Exception {
         if (name == null)
             return null;
         for (HAType e : HAType.values()) {
             if (e.name().contentEquals(name))
                 return e;
         }
         throw new Exception("找不到类别HAType");
     }
 }

    @Override
    public String toString() {
        // Covers every field except numberOfEntries, and the Dates print through Date.toString.
        return "HActivity [activityId=" + activityId + ", activityName=" + activityName + ", headPic=" + headPic
                + ", status=" + status + ", type=" + type + ", organize=" + organize + ", workhour=" + workhour
                + ", startDate=" + startDate + ", endDate=" + endDate + ", province=" + province + ", city=" + city
                + ", area=" + area + ", address=" + address + ", numberOfApplicants=" + numberOfApplicants
                + ", entryFee=" + entryFee + ", formId=" + formId + ", formName=" + formName + ", richTextNO="
                + richTextNO +", tid="+tid+ "]";
    }

}
