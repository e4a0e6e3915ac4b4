/*
 * Carries an order's evaluation input: a list of per-item GoodsEvaluation entries, plus one
 * logistics star grade and one logistics text for the whole order. Grades are held as strings.
 * starToString turns a star number from 1 to 5 into the matching EvaluationGrade constant name and
 * returns null for any other number instead of throwing. The outer class and the nested
 * GoodsEvaluation are both Serializable, so the whole argument can be serialized together,
 * provided the List implementation used is serializable too.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.List;

public class BeanOrderEvaluationArg implements Serializable {

    private List<GoodsEvaluation> evaluations;
    /**
     * 物流评星
     */
    private String logisticsEvaluationGrade;
    /**
     * 物流评星语
     */
    private String evaluationLogisticsText;

    public List<GoodsEvaluation> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<GoodsEvaluation> evaluations) {
        this.evaluations = evaluations;
    }

    public String getLogisticsEvaluationGrade() {
        return logisticsEvaluationGrade;
    }

    public void setLogisticsEvaluationGrade(String logisticsEvaluationGrade) {
        this.logisticsEvaluationGrade = logisticsEvaluationGrade;
    }

    public String getEvaluationLogisticsText() {
        return evaluationLogisticsText;
    }

    public void setEvaluationLogisticsText(String evaluationLogisticsText) {
        this.evaluationLogisticsText = evaluationLogisticsText;
    }

    /**
     * Delegates to EvaluationGrade.getName, so 4 yields "Satisfactory" and 1 yields
     * "VeryUnstaify". A value such as 0 or 6 makes getName throw; the exception is caught here,
     * its stack trace is printed, and null is returned. The method reads no fields, so it gives
     * the same answer on any instance.
     */
    public String starToString(int grade){
        try {
            return EvaluationGrade.getName(grade);
        }  catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 订单评价
     */
    public static class GoodsEvaluation implements Serializable {
        /**
         * 仓库商品id
         */
        private long storeGoodsId;
        /**
         * 商品评级-1：1-5星
         */
        private String goodsEvaluationGrade;
        /**
         * 员工评级-1：1-5星
         */
        private String employeeEvaluationGrade;
        /**
         * 商品评级-2：商品+心得
         */
        private String evaluationGoodsText;
        /**
         * 员工评级-2：员工+心得
         */
        private String evaluationEmployeeText;

        public long getStoreGoodsId() {
            return storeGoodsId;
        }

        public void setStoreGoodsId(long storeGoodsId) {
            this.storeGoodsId = storeGoodsId;
        }

        public String getGoodsEvaluationGrade() {
            return goodsEvaluationGrade;
        }

        public void setGoodsEvaluationGrade(String goodsEvaluationGrade) {
            this.goodsEvaluationGrade = goodsEvaluationGrade;
        }

        public String getEmployeeEvaluationGrade() {
            return employeeEvaluationGrade;
        }

        public void setEmployeeEvaluationGrade(String employeeEvaluationGrade) {
            this.employeeEvaluationGrade = employeeEvaluationGrade;
        }

        public String getEvaluationGoodsText() {
            return evaluationGoodsText;
        }

        public void setEvaluationGoodsText(String evaluationGoodsText) {
            this.evaluationGoodsText = evaluationGoodsText;
        }

        public String getEvaluationEmployeeText() {
            return evaluationEmployeeText;
        }

        public void setEvaluationEmployeeText(String evaluationEmployeeText) {
            this.evaluationEmployeeText = evaluationEmployeeText;
        }
    }
}
