package com.lorvanix.enjoytheservice.bean;

/**
 * Reply of agentProductPersonGet: the customer-service staff member of an agent product (asked
 * by storeAgentProductId) or of a store (asked by storeNO).
 */
public class BeanAgentProductPersonGetResult extends BeanParent {

    private String name;
    private String headPic;
    private String bcn;
    private String phone;
    /**
     * Average grade 0..5. Null when the reply has none; unboxing it then throws.
     */
    private Double evaluationAverageGrade;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Double getEvaluationAverageGrade() {
        return evaluationAverageGrade;
    }

    public void setEvaluationAverageGrade(Double evaluationAverageGrade) {
        this.evaluationAverageGrade = evaluationAverageGrade;
    }
}
