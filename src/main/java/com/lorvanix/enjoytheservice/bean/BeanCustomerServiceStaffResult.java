/*
 * Holds the staff search reply as plain fields that a JSON parser fills through the setters, with
 * the outer list carrying Staff rows that can each be passed on alone in an Intent. Nothing here
 * checks or converts values: each getter returns what was set, null included.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the staff searches (customerServiceStaff, by phone or paged): the matching staff
 * members in listData.
 */
public class BeanCustomerServiceStaffResult extends BeanParent {

    /**
     * Has no initializer, so it stays null until set; a reply without listData hands callers a
     * null list that must be checked before iterating.
     */
    private List<Staff> listData;

    public List<Staff> getListData() {
        return listData;
    }

    public void setListData(List<Staff> listData) {
        this.listData = listData;
    }

    /**
     * One staff member as the search shows it, with the merchant they work for. Serializable: it
     * travels to StaffSearchDetailsActivity in an Intent.
     */
    public static class Staff implements Serializable {
        private String name;
        private String phone;
        private String headPic;
        /**
         * A primitive, so a reply that omits sex leaves 0, which reads the same as the female
         * code.
         */
        private int sex; // 1 男 0 女
        /**
         * Boxed, unlike sex, so a missing level stays null, and unboxing it to int then throws.
         */
        private Integer level; // 等级
        /**
         * Kept as text, so a caller needing a number must parse it, and Double.parseDouble throws
         * on null or non-numeric text.
         */
        private String evaluationAverageGrade; // 评价平均分, as text, e.g. "4.5"
        private String interests; // 兴趣爱好
        private String intro; // 个人简介
        private String storeNO; // 所属门店编号
        /**
         * Held as plain text rather than an enum, so any value the server sends is kept as is,
         * including values other than the two listed.
         */
        private String merchantCategory; // SELF_EMPLOYED 个体 / ENTERPRISE 公司
        private String enterpriseName; // 公司名称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getEvaluationAverageGrade() {
            return evaluationAverageGrade;
        }

        public void setEvaluationAverageGrade(String evaluationAverageGrade) {
            this.evaluationAverageGrade = evaluationAverageGrade;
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

        public String getStoreNO() {
            return storeNO;
        }

        public void setStoreNO(String storeNO) {
            this.storeNO = storeNO;
        }

        public String getMerchantCategory() {
            return merchantCategory;
        }

        public void setMerchantCategory(String merchantCategory) {
            this.merchantCategory = merchantCategory;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }
    }
}
