/*
 * Holds a staff member's profile as a mutable bean: identity and ID card images, business licence
 * details, store, review status with date and reason, personal text, head pictures, age, counts
 * and evaluation data. Every field is reached through a plain getter and setter with no
 * validation. Two public string constants at the end carry names that pair them with userIden.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.sql.Date;

public class HCustomServiceStaff implements Serializable {
    /**
     * A primitive long, so an unsaved bean reads 0 instead of null.
     */
    private long customServiceStaffId;
    private String name;
    private String bcn;
    private String personId;
    /**
     * personIdImageA and personIdImageB are two independent strings; nothing here requires both to
     * be set.
     */
    private String personIdImageA;
    private String personIdImageB;
    private String userIden; // 用户身份（客服，工位，员工。）
    private String businessLicenceNO; // 工商执照编号
    private String businessLincenceImage; // 营业执照照片
    private String enterpriseSequenceNO; // 工商登记顺序号
    private String storeNO; // 所属门店编号
    /**
     * A free String rather than an enum, so any text is accepted and comparisons must match it
     * exactly.
     */
    private String status; // 审核状态
    /**
     * checkDate and the evaluation dates are java.sql.Date, whose toString prints only yyyy-mm-dd.
     */
    private Date checkDate; // 审核时间
    private String reason; // 失败原因
    private String intro; // 个人简介
    private String interests; // 兴趣爱好
    private String motto; // 人生格言

    /**
     * headImage and headPic are two separate fields with their own accessors; setting one leaves
     * the other as it was.
     */
    private String headImage; // 个人头像
    private String headPic;//头像

    
    private String nickName; // 昵称
    
    
    /**
     * A boxed Integer, so an unknown age stays null, while customerCount and memberCount are
     * primitives that default to 0.
     */
    private Integer age; // 年龄
    private int customerCount; // 服务的用户数量
    private String phone;
    /**
     * A long where customerCount is an int, so this count can pass 2,147,483,647 without wrapping.
     */
    private long memberCount;
    /**
     * evaluationDate and evaluationAverageDate are independent; setting one does not touch the
     * other or the grade.
     */
    private Date evaluationDate;

    private Date evaluationAverageDate;

    /**
     * Nothing here computes this value; the setter stores the text exactly as given.
     */
    private String evaluationAverageGrade;

    public String getMotto() {
		return motto;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStoreNO() {
		return storeNO;
	}

	public void setStoreNO(String storeNO) {
		this.storeNO = storeNO;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getCustomServiceStaffId() {
        return customServiceStaffId;
    }

    public void setCustomServiceStaffId(long customServiceStaffId) {
        this.customServiceStaffId = customServiceStaffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonIdImageA() {
        return personIdImageA;
    }

    public void setPersonIdImageA(String personIdImageA) {
        this.personIdImageA = personIdImageA;
    }

    public String getPersonIdImageB() {
        return personIdImageB;
    }

    public void setPersonIdImageB(String personIdImageB) {
        this.personIdImageB = personIdImageB;
    }

    public String getUserIden() {
        return userIden;
    }

    /**
     * Takes any String; nothing here checks it against USER_IDEN_GONGWEI or USER_IDNE_KEFU.
     */
    public void setUserIden(String userIden) {
        this.userIden = userIden;
    }

    public String getBusinessLicenceNO() {
        return businessLicenceNO;
    }

    public void setBusinessLicenceNO(String businessLicenceNO) {
        this.businessLicenceNO = businessLicenceNO;
    }

    public String getBusinessLincenceImage() {
        return businessLincenceImage;
    }

    public void setBusinessLincenceImage(String businessLincenceImage) {
        this.businessLincenceImage = businessLincenceImage;
    }

    public String getEnterpriseSequenceNO() {
        return enterpriseSequenceNO;
    }

    public void setEnterpriseSequenceNO(String enterpriseSequenceNO) {
        this.enterpriseSequenceNO = enterpriseSequenceNO;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public int getCustomerCount() {
		return customerCount;
	}

	public void setCustomerCount(int customerCount) {
		this.customerCount = customerCount;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public long getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(long memberCount) {
		this.memberCount = memberCount;
	}

	public Date getEvaluationDate() {
		return evaluationDate;
	}

	public void setEvaluationDate(Date evaluationDate) {
		this.evaluationDate = evaluationDate;
	}

	public Date getEvaluationAverageDate() {
		return evaluationAverageDate;
	}

	public void setEvaluationAverageDate(Date evaluationAverageDate) {
		this.evaluationAverageDate = evaluationAverageDate;
	}

	public String getEvaluationAverageGrade() {
		return evaluationAverageGrade;
	}

	public void setEvaluationAverageGrade(String evaluationAverageGrade) {
		this.evaluationAverageGrade = evaluationAverageGrade;
	}

    /**
     * Plain String values. To test a staff member, compare them with userIden using equals, since
     * == only matches the same String object.
     */
    public static final String USER_IDEN_GONGWEI = "GONGWEI";
    public static final String USER_IDNE_KEFU = "KEFU";
}
