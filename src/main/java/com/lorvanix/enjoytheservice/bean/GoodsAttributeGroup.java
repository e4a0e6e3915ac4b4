package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A specification group of a goods item (e.g. colour) with the attributes to choose from.
 */
public class GoodsAttributeGroup implements Serializable {

    private String groupName;

    private List<GoodsAttribute> goodsAttributes;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<GoodsAttribute> getGoodsAttributes() {
        return goodsAttributes;
    }

    public void setGoodsAttributes(List<GoodsAttribute> goodsAttributes) {
        this.goodsAttributes = goodsAttributes;
    }
}
