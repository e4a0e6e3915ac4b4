/*
 * Holds one evaluation image of an order goods line: its own id, the goods-line id and the image
 * path, through plain accessors.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 */
public class StoreOrderGoodsEvaluationImage implements Serializable {

	private long storeOrderGoodsEvaluationImageId;
	/**
	 * Primitive long, so it reads 0 until set.
	 */
	private long storeOrderGoodsId;
	private String imagePath;
	
	public long getStoreOrderGoodsEvaluationImageId() {
		return storeOrderGoodsEvaluationImageId;
	}
	public void setStoreOrderGoodsEvaluationImageId(long storeOrderGoodsEvaluationImageId) {
		this.storeOrderGoodsEvaluationImageId = storeOrderGoodsEvaluationImageId;
	}
	public long getStoreOrderGoodsId() {
		return storeOrderGoodsId;
	}
	public void setStoreOrderGoodsId(long storeOrderGoodsId) {
		this.storeOrderGoodsId = storeOrderGoodsId;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
}
