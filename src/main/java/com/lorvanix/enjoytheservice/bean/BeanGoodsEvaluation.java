package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 
 * [BeanGoodsEvaluation.java]
 * 功能描述: [店长傣族互评接口返回。评价唯一id，评价日期，商品评价， 物流评价 ，服务评价，买家用户Id，买家用户昵称,买家头像]
 *
 */
public class BeanGoodsEvaluation implements Serializable {

	/**
	 * The three grades pair with three text fields: logistics, goods and employee. Each grade and
	 * its text are set separately, so either may be null while the other is not. Buyer and agent
	 * each get an id, a nickname and a head picture. None of these fields has a default, so they
	 * all start as null.
	 */
	private Date evaluationDate;// 评价日期

	private EvaluationGrade logisticsEvaluationGrade;// 物流评价

	private String evaluationLogisticsText;// 物流评价内容

	private EvaluationGrade goodsEvaluationGrade;// 商品评价

	private String evaluationGoodsText;// 商品评价内容

	private EvaluationGrade employeeEvaluationGrade;// 员工评价

	private String evaluationEmployeeText;// 员工评价

	private String buyerBcn;// 买家用户id

	private String buyerName;// 买家用户昵称

	private String buyerHeadPic;// 买家头像

	private String agentBcn;// 代理商用户id

	private String agentName;// 代理商用户昵称

	private String agentHeadPic;// 代理商头像

	/**
	 * Null until set, and the setter keeps the caller's list rather than a copy. For Java
	 * serialization, every image object in the list must be serializable, otherwise writing this
	 * bean throws NotSerializableException.
	 */
	private List<StoreOrderGoodsEvaluationImage> images;//评价的图片列表
	
	/**
	 * BeanGoodsEvaluationResult is parameterised with BeanGoodsEvaluation, so the two types refer
	 * to each other. If the result set here in turn holds this same evaluation, the object graph
	 * becomes cyclic. Java serialization handles such cycles, but recursive writers such as JSON
	 * mappers fail on them.
	 */
	private BeanGoodsEvaluationResult result;//评价的数量
	
	
	public BeanGoodsEvaluationResult getResult() {
		return result;
	}

	public void setResult(BeanGoodsEvaluationResult result) {
		this.result = result;
	}

	public List<StoreOrderGoodsEvaluationImage> getImages() {
		return images;
	}

	public void setImages(List<StoreOrderGoodsEvaluationImage> images) {
		this.images = images;
	}

	/**
	 * evaluationDate
	 * @return the evaluationDate
	 */

	public Date getEvaluationDate() {
		return evaluationDate;
	}

	/**
	 * @param evaluationDate
	 *            the evaluationDate to set
	 */

	public void setEvaluationDate(Date evaluationDate) {
		this.evaluationDate = evaluationDate;
	}

	/**
	 * logisticsEvaluationGrade
	 * @return the logisticsEvaluationGrade
	 */

	public EvaluationGrade getLogisticsEvaluationGrade() {
		return logisticsEvaluationGrade;
	}

	/**
	 * @param logisticsEvaluationGrade the logisticsEvaluationGrade to set
	 */

	public void setLogisticsEvaluationGrade(EvaluationGrade logisticsEvaluationGrade) {
		this.logisticsEvaluationGrade = logisticsEvaluationGrade;
	}

	/**
	 * evaluationLogisticsText
	 *
	 * @return  the evaluationLogisticsText
	 */
	
	public String getEvaluationLogisticsText() {
		return evaluationLogisticsText;
	}

	/**
	 * @param evaluationLogisticsText the evaluationLogisticsText to set
	 */
	
	public void setEvaluationLogisticsText(String evaluationLogisticsText) {
		this.evaluationLogisticsText = evaluationLogisticsText;
	}

	/**
	 * goodsEvaluationGrade
	 * @return the goodsEvaluationGrade
	 */

	public EvaluationGrade getGoodsEvaluationGrade() {
		return goodsEvaluationGrade;
	}

	/**
	 * @param goodsEvaluationGrade the goodsEvaluationGrade to set
	 */

	public void setGoodsEvaluationGrade(EvaluationGrade goodsEvaluationGrade) {
		this.goodsEvaluationGrade = goodsEvaluationGrade;
	}

	/**
	 * evaluationGoodsText
	 *
	 * @return  the evaluationGoodsText
	 */
	
	public String getEvaluationGoodsText() {
		return evaluationGoodsText;
	}

	/**
	 * @param evaluationGoodsText the evaluationGoodsText to set
	 */
	
	public void setEvaluationGoodsText(String evaluationGoodsText) {
		this.evaluationGoodsText = evaluationGoodsText;
	}

	/**
	 * employeeEvaluationGrade
	 * @return the employeeEvaluationGrade
	 */

	public EvaluationGrade getEmployeeEvaluationGrade() {
		return employeeEvaluationGrade;
	}

	/**
	 * @param employeeEvaluationGrade the employeeEvaluationGrade to set
	 */

	public void setEmployeeEvaluationGrade(EvaluationGrade employeeEvaluationGrade) {
		this.employeeEvaluationGrade = employeeEvaluationGrade;
	}

	/**
	 * evaluationEmployeeText
	 * @return the evaluationEmployeeText
	 */

	public String getEvaluationEmployeeText() {
		return evaluationEmployeeText;
	}

	/**
	 * @param evaluationEmployeeText the evaluationEmployeeText to set
	 */

	public void setEvaluationEmployeeText(String evaluationEmployeeText) {
		this.evaluationEmployeeText = evaluationEmployeeText;
	}

	/**
	 * buyerBcn
	 * @return the buyerBcn
	 */

	public String getBuyerBcn() {
		return buyerBcn;
	}

	/**
	 * @param buyerBcn the buyerBcn to set
	 */

	public void setBuyerBcn(String buyerBcn) {
		this.buyerBcn = buyerBcn;
	}

	/**
	 * buyerName
	 * @return the buyerName
	 */

	public String getBuyerName() {
		return buyerName;
	}

	/**
	 * @param buyerName the buyerName to set
	 */

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	/**
	 * buyerHeadPic
	 * @return the buyerHeadPic
	 */

	public String getBuyerHeadPic() {
		return buyerHeadPic;
	}

	/**
	 * @param buyerHeadPic the buyerHeadPic to set
	 */

	public void setBuyerHeadPic(String buyerHeadPic) {
		this.buyerHeadPic = buyerHeadPic;
	}

	/**
	 * agentBcn
	 * @return the agentBcn
	 */

	public String getAgentBcn() {
		return agentBcn;
	}

	/**
	 * @param agentBcn the agentBcn to set
	 */

	public void setAgentBcn(String agentBcn) {
		this.agentBcn = agentBcn;
	}

	/**
	 * agentName
	 * @return the agentName
	 */

	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName the agentName to set
	 */

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * agentHeadPic
	 * @return the agentHeadPic
	 */

	public String getAgentHeadPic() {
		return agentHeadPic;
	}

	/**
	 * @param agentHeadPic the agentHeadPic to set
	 */

	public void setAgentHeadPic(String agentHeadPic) {
		this.agentHeadPic = agentHeadPic;
	}

}
