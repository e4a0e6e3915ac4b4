/*
 * Gathers the inputs for pricing or ordering one product: the BeanProduct, the chosen attribute
 * per attribute group, a delivery address, a price calculation result and a quantity. It is a
 * plain serializable holder whose setters store references without copying.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * [BeanGoodsDateUtil.java]
 * 功能描述: [接口入参的辅助类]
 *
 */
public class BeanGoodsDateUtil implements Serializable {
	
	private BeanProduct beanProduct;//商品
	
	/**
	 * Keyed by GoodsAttributeGroup, so the map holds at most one chosen attribute per group, and
	 * putting a second attribute for the same group replaces the first.
	 */
	private HashMap<GoodsAttributeGroup, GoodsAttribute> goodsAttributeList;

	public BeanProduct getBeanProduct() {
		return beanProduct;
	}

	public void setBeanProduct(BeanProduct beanProduct) {
		this.beanProduct = beanProduct;
	}

	public OrderAddress getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(OrderAddress orderAddress) {
		this.orderAddress = orderAddress;
	}

	/**
	 * Declared after its accessors. Field order has no effect in Java.
	 */
	private OrderAddress orderAddress;
	
	private BeanCalcPriceByAttributeResult beanCalcPriceByAttributeResult;
	
	/**
	 * The field name is capitalised, but the accessors are still getGoodsNumber and
	 * setGoodsNumber. As a boxed Integer it can be null, so check it before unboxing.
	 */
	private Integer GoodsNumber;//购买数量
	
	public HashMap<GoodsAttributeGroup, GoodsAttribute> getGoodsAttributeList() {
		return goodsAttributeList;
	}

	public void setGoodsAttributeList(HashMap<GoodsAttributeGroup, GoodsAttribute> goodsAttributeList) {
		this.goodsAttributeList = goodsAttributeList;
	}

	public BeanCalcPriceByAttributeResult getBeanCalcPriceByAttributeResult() {
		return beanCalcPriceByAttributeResult;
	}

	public void setBeanCalcPriceByAttributeResult(BeanCalcPriceByAttributeResult beanCalcPriceByAttributeResult) {
		this.beanCalcPriceByAttributeResult = beanCalcPriceByAttributeResult;
	}

	public Integer getGoodsNumber() {
		return GoodsNumber;
	}

	public void setGoodsNumber(Integer goodsNumber) {
		GoodsNumber = goodsNumber;
	}
   
}
