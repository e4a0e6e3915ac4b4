/*
 * Holds one record linking a goods id and a goods-store number to an agent store, with agent
 * display data, a status and reject reason, a date span, profit bounds kept as strings, an
 * optional Goods object and a list of StoreAgentProductPersonnel entries. It is a mutable
 * serializable holder with only plain getters and setters. The personnel list is the only field
 * given a starting value, so a new instance has an empty, modifiable list, both ids at 0 and every
 * other field null.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * changing members changes it and makes streams written under a different structure fail to load.
 */
public class StoreAgentProduct implements Serializable {

	private long goodsId;
	private long storeAgentProductId;
	private String goodsStoreNO;
	private String agentStoreNO;
	private String agentBcn;
	private String agentProfit;
	private String agentName;
	private String agentHeadPic;
	private String agentStoreName;
	private String agentStoreLogo;
	/**
	 * These four dates are java.sql.Date, not the java.util.Date used in Store, so a
	 * java.util.Date d must first be converted, as new java.sql.Date(d.getTime()), before it goes
	 * to the setters.
	 */
	private Date checkInDate;
	private Date checkOutDate;

	public Date getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(Date checkInDate) {
		this.checkInDate = checkInDate;
	}

	public Date getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(Date checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public long getStoreAgentProductId() {
		return storeAgentProductId;
	}

	public void setStoreAgentProductId(long storeAgentProductId) {
		this.storeAgentProductId = storeAgentProductId;
	}

	public String getGoodsStoreNO() {
		return goodsStoreNO;
	}

	public void setGoodsStoreNO(String goodsStoreNO) {
		this.goodsStoreNO = goodsStoreNO;
	}

	public String getAgentStoreNO() {
		return agentStoreNO;
	}

	public void setAgentStoreNO(String agentStoreNO) {
		this.agentStoreNO = agentStoreNO;
	}

	/**
	 * Nothing checks that endDate comes after startDate or that monthCount matches the span
	 * between them.
	 */
	private Date startDate;
	private Date endDate;
	private String status;
	private String rejectReason;
	private Integer monthCount;
	/**
	 * Serializing this object also serializes the referenced Goods and every personnel entry, so
	 * each must be serializable or writing fails with NotSerializableException.
	 */
	private Goods goods;
	/**
	 * The bounds come in min/max pairs. No check keeps min at or below max or agentProfit between
	 * them, and comparing them needs numeric parsing, since as strings "9" sorts after "10".
	 */
	private String agentProfitMax;
	private String agentProfitMin;
	private String serviceProfitMax;
	private String serviceProfitMin;
	private List<StoreAgentProductPersonnel> personnels = new ArrayList<StoreAgentProductPersonnel>();

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public Integer getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(Integer monthCount) {
		this.monthCount = monthCount;
	}

	public String getAgentBcn() {
		return agentBcn;
	}

	public void setAgentBcn(String agentBcn) {
		this.agentBcn = agentBcn;
	}

	public String getAgentProfit() {
		return agentProfit;
	}

	public void setAgentProfit(String agentProfit) {
		this.agentProfit = agentProfit;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentHeadPic() {
		return agentHeadPic;
	}

	public void setAgentHeadPic(String agentHeadPic) {
		this.agentHeadPic = agentHeadPic;
	}

	public String getAgentStoreName() {
		return agentStoreName;
	}

	public void setAgentStoreName(String agentStoreName) {
		this.agentStoreName = agentStoreName;
	}

	public String getAgentStoreLogo() {
		return agentStoreLogo;
	}

	public void setAgentStoreLogo(String agentStoreLogo) {
		this.agentStoreLogo = agentStoreLogo;
	}

	public List<StoreAgentProductPersonnel> getPersonnels() {
		return personnels;
	}

	/**
	 * getPersonnels hands out this live list, so adding to it changes the object. This setter
	 * replaces the list with the caller's own, null included.
	 */
	public void setPersonnels(List<StoreAgentProductPersonnel> personnels) {
		this.personnels = personnels;
	}

	public String getAgentProfitMax() {
		return agentProfitMax;
	}

	public void setAgentProfitMax(String agentProfitMax) {
		this.agentProfitMax = agentProfitMax;
	}

	public String getAgentProfitMin() {
		return agentProfitMin;
	}

	public void setAgentProfitMin(String agentProfitMin) {
		this.agentProfitMin = agentProfitMin;
	}

	public String getServiceProfitMax() {
		return serviceProfitMax;
	}

	public void setServiceProfitMax(String serviceProfitMax) {
		this.serviceProfitMax = serviceProfitMax;
	}

	public String getServiceProfitMin() {
		return serviceProfitMin;
	}

	public void setServiceProfitMin(String serviceProfitMin) {
		this.serviceProfitMin = serviceProfitMin;
	}
}
