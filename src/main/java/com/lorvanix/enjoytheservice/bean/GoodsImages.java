package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * One picture of a goods item (also used for picked local pictures, where imageUrl is a file path
 * and the id stays null).
 */
public class GoodsImages implements Serializable {

    private Integer goodsImagesId;

    private String imageUrl;

    public Integer getGoodsImagesId() {
        return goodsImagesId;
    }

    public void setGoodsImagesId(Integer goodsImagesId) {
        this.goodsImagesId = goodsImagesId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
