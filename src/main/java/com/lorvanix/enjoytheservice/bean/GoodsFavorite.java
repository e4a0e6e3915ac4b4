/*
 * Holds a favourite record: its own id, a goods id, a distributed-product id, a favourite count, a
 * time and optionally the full product object, each handled through plain accessors.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class GoodsFavorite implements Serializable
{
	/**
	 * Long wrappers, so each id can be null, unlike favoriteCount, which reads 0 until set.
	 */
	private Long goodsFavoriteId;//数据表自增id
	private Long goodsId;// 活动商品Id
	private Long storeAgentProductId;// 分销商品id
	private int favoriteCount;
	/**
	 * Serializing a favourite also serializes this product when one is set, so that type must be
	 * serializable for it to succeed.
	 */
	private StoreAgentProduct product;
	/**
	 * java.util.Date, unlike the java.sql.Date in Goods; the setter keeps the caller's mutable
	 * object.
	 */
	private Date udate;
	private String bcn;


	public StoreAgentProduct getProduct() {
		return product;
	}

	public void setProduct(StoreAgentProduct product) {
		this.product = product;
	}

	public String getBcn() {
		return bcn;
	}

	public void setBcn(String bcn) {
		this.bcn = bcn;
	}

	public Date getUdate() {
		return udate;
	}

	public void setUdate(Date udate) {
		this.udate = udate;
	}

	public Long getGoodsFavoriteId() {
		return goodsFavoriteId;
	}

	public void setGoodsFavoriteId(Long goodsFavoriteId)
	{
		this.goodsFavoriteId = goodsFavoriteId;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public Long getStoreAgentProductId() {
		return storeAgentProductId;
	}

	public void setStoreAgentProductId(Long storeAgentProductId) {
		this.storeAgentProductId = storeAgentProductId;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	
}
