/*
 * Holds one personnel entry under a StoreAgentProduct, pointing back to it through
 * storeAgentProductId, with a name, head image, last date and nullable sale count. It has only
 * plain getters and setters.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class StoreAgentProductPersonnel implements Serializable {

	private long storeAgentProductPersonnelId;
	/**
	 * Holds the parent's id, but nothing here keeps it equal to the id of the StoreAgentProduct
	 * whose list contains this entry.
	 */
	private long storeAgentProductId;
	private String bcn; // 所属编号
	private String name;
	private String headImage;
	private Date lastDate;
	/**
	 * This is a Long, so an unset count is null, not 0, and unboxing it in arithmetic throws
	 * NullPointerException.
	 */
	private Long saleCount;

	public Long getSaleCount() {
		return saleCount;
	}

	public void setSaleCount(Long saleCount) {
		this.saleCount = saleCount;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStoreAgentProductPersonnelId() {
		return storeAgentProductPersonnelId;
	}

	public void setStoreAgentProductPersonnelId(long storeAgentProductPersonnelId) {
		this.storeAgentProductPersonnelId = storeAgentProductPersonnelId;
	}

	public long getStoreAgentProductId() {
		return storeAgentProductId;
	}

	public void setStoreAgentProductId(long storeAgentProductId) {
		this.storeAgentProductId = storeAgentProductId;
	}

	public String getBcn() {
		return bcn;
	}

	public void setBcn(String bcn) {
		this.bcn = bcn;
	}

}
