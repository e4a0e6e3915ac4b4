/*
 * Represents one shopping cart line. It holds the goods and agent product it refers to, a
 * quantity, the chosen attribute ids and objects, cost and sale prices, a stored total and four
 * boolean flags. Every value is a plain field behind a getter and setter, with nothing derived.
 * Totals, ids and the linked product stay consistent only if callers update them together. The
 * attribute list starts empty, and the class is Serializable.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingCart implements Serializable{
    /**
     * Declared as int, while shoppingCartAgentStoreId is a long; values past Integer.MAX_VALUE
     * cannot be held here.
     */
    private int shoppingCartId;
    //商品ID
    private Long goodsId;
    //分销代理ID
    private Long storeAgentProductId;
    //订单编号
    private String shoppingCardNumber;
    //数量
    private int amount;
    //商品属性ID列表
    private String attributeIdList;
    //商品成本价格
    private Double goodsPrice;
    //商品售价
    private Double goodsOutPrice;
    //分销商编号
    private String agentStoreNO;
    //总价格
    private double money;
    //代理商ID
    private long shoppingCartAgentStoreId;
    //商品属性
    private List<GoodsAttribute> attributes=new ArrayList<GoodsAttribute>();
    /**
     * Each of these four flags defaults to false and changes only through its setter. Their
     * accessors drop the "is" prefix from the setter name, for example setChecked for isChecked.
     */
    private boolean isChecked;
    private boolean isEnd;
    private boolean isStart;
    private boolean isHeadChecked;
    private Date udate;
    /**
     * The linked StoreAgentProduct object is kept separately from storeAgentProductId; nothing in
     * this class keeps the two in step.
     */
    private StoreAgentProduct product;
    private String textGroup;
    private String detailAdds;

    public String getTextGroup() {
        return textGroup;
    }

    public void setTextGroup(String textGroup) {
        this.textGroup = textGroup;
    }

    public boolean isHeadChecked() {
        return isHeadChecked;
    }

    public void setHeadChecked(boolean headChecked) {
        isHeadChecked = headChecked;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public long getShoppingCartAgentStoreId() {
        return shoppingCartAgentStoreId;
    }

    public void setShoppingCartAgentStoreId(long shoppingCartAgentStoreId) {
        this.shoppingCartAgentStoreId = shoppingCartAgentStoreId;
    }

    /**
     * goodsId is a boxed Long and is null until set. Unboxing it into a long in that state throws
     * NullPointerException.
     */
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

    public String getAgentStoreNO() {
        return agentStoreNO;
    }

    public void setAgentStoreNO(String agentStoreNO) {
        this.agentStoreNO = agentStoreNO;
    }

    public StoreAgentProduct getProduct() {
        return product;
    }

    public void setProduct(StoreAgentProduct product) {
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getShoppingCardNumber() {
        return shoppingCardNumber;
    }

    public void setShoppingCardNumber(String shoppingCardNumber) {
        this.shoppingCardNumber = shoppingCardNumber;
    }

    public String getAttributeIdList() {
        return attributeIdList;
    }

    public void setAttributeIdList(String attributeIdList) {
        this.attributeIdList = attributeIdList;
    }

    /**
     * The cost price is a boxed Double and may be null. Arithmetic that unboxes it must check for
     * null first.
     */
    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGoodsOutPrice() {
        return goodsOutPrice;
    }

    public void setGoodsOutPrice(Double goodsOutPrice) {
        this.goodsOutPrice = goodsOutPrice;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this cart line directly.
     */
    public List<GoodsAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Replaces the list reference outright. Passing null drops the default empty list, and
     * getAttributes then returns null.
     */
    public void setAttributes(List<GoodsAttribute> attributes) {
        this.attributes = attributes;
    }

    public String getDetailAdds() {
        return detailAdds;
    }

    public void setDetailAdds(String detailAdds) {
        this.detailAdds = detailAdds;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    /**
     * money is only what setMoney last stored, 0.0 by default. Nothing here multiplies amount by a
     * price; for example, 3 items at 10.0 reads 30.0 only if a caller has set it.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
