/*
 * Holds one attribute name together with the id and name of its group, as a serializable bean with
 * plain accessors and a toString for printing.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

public class GoodsAttribute implements Serializable {

    /**
     * Primitive ids read 0 until set, so an unset id looks the same as an id of 0.
     */
    private long goodsAttributeId;
    private long goodsAttributeGroupId;
    private String attributeName;
    private String gourpName;

    public long getGoodsAttributeId() {
        return goodsAttributeId;
    }

    public void setGoodsAttributeId(long goodsAttributeId) {
        this.goodsAttributeId = goodsAttributeId;
    }

    public long getGoodsAttributeGroupId() {
        return goodsAttributeGroupId;
    }

    public void setGoodsAttributeGroupId(long goodsAttributeGroupId) {
        this.goodsAttributeGroupId = goodsAttributeGroupId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getGourpName() {
        return gourpName;
    }

    public void setGourpName(String gourpName) {
        this.gourpName = gourpName;
    }

    @Override
    public String toString() {
        // Ends with a newline so attributes printed in a row land on separate lines; '}' and '\n'
        // join as characters only because the left side is already a String, whereas alone they
        // would add as numbers, 125 + 10 = 135.
        return "GoodsAttribute{" +
                "goodsAttributeId=" + goodsAttributeId +
                ", goodsAttributeGroupId=" + goodsAttributeGroupId +
                ", attributeName='" + attributeName + '\'' +
                ", gourpName='" + gourpName + '\'' +
                '}' + '\n';
    }
}
