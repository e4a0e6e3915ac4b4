/*
 * Describes one entry attached to a blog, which is either a picture path or a store agent product,
 * told apart by imageType. The product appears both as its id and as a full StoreAgentProduct
 * object, and the two are set independently.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

public class HBlogImage implements Serializable{
    private Long blogImageId;

    private Long blogId;

    private String imagePath;

    private Long storeAgentProductId;

    private StoreAgentProduct product;

    public enum BlogImageType{
        Image, Product;//1.图片2.商品
        
        /**
         * Returns name(), so Image prints as "Image", the same text the default enum toString
         * gives.
         */
        @Override
        public String toString() {
        	return this.name();
        }
    }

    /**
     * Null until set, so a reader cannot tell an Image from a Product before setImageType is
     * called.
     */
    private BlogImageType imageType;

    public Long getBlogImageId() {
        return blogImageId;
    }

    public void setBlogImageId(Long blogImageId) {
        this.blogImageId = blogImageId;
    }

    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Long getStoreAgentProductId() {
        return storeAgentProductId;
    }

    public void setStoreAgentProductId(Long storeAgentProductId) {
        this.storeAgentProductId = storeAgentProductId;
    }

    public StoreAgentProduct getProduct() {
        return product;
    }

    public void setProduct(StoreAgentProduct product) {
        this.product = product;
    }

    public BlogImageType getImageType() {
        return imageType;
    }

    public void setImageType(BlogImageType imageType) {
        this.imageType = imageType;
    }


}
