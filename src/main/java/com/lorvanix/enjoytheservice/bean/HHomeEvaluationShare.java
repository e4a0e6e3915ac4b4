/*
 * Describes a shared evaluation tied to an ordered goods line and to a goods item, each held both
 * by id and as a loaded object, with a share type, an update time and a set of evaluation images.
 * The nested ShareType enum converts a stored name back to a constant. Ids and objects are
 * separate fields, so setting one never fills in the other.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class HHomeEvaluationShare implements Serializable {

    public static enum ShareType {
        Service, // 服务
        Product,// 商品
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static HHomeEvaluationShare.ShareType fromName(String typeName) throws Exception {
            // A null name gives null, and any other name must match a constant exactly or the
            // checked exception below is thrown.
            if (typeName == null) return null;
            HHomeEvaluationShare.ShareType[] values = HHomeEvaluationShare.ShareType.values();
            for (HHomeEvaluationShare.ShareType value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            throw new Exception("找不到类别ShareType");
        }
    }

    private long homeEvaluationShareId;
    /**
     * Boxed Long, so the order goods id may be null, unlike the primitive homeEvaluationShareId.
     */
    private Long storeOrderGoodsId;
    private StoreOrderGoods storeOrderGoods;
    private Long goodsId;
    private ShareType shareType;
    private Date udate;

    /**
     * Starts as an empty HashSet, so getImages returns a non-null set until setImages replaces it.
     * Duplicates collapse according to the image class's equals and hashCode.
     */
    private Set<StoreOrderGoodsEvaluationImage> images = new HashSet<>();

    public Set<StoreOrderGoodsEvaluationImage> getImages() {
        return images;
    }

    public void setImages(Set<StoreOrderGoodsEvaluationImage> images) {
        this.images = images;
    }

    private Goods goods;

    public Goods getGoods() {return goods;}

    public void setGoods(Goods goods) {this.goods = goods;}

    public long getHomeEvaluationShareId() {return homeEvaluationShareId;}

    public void setHomeEvaluationShareId(long homeEvaluationShareId) {this.homeEvaluationShareId = homeEvaluationShareId;}

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getStoreOrderGoodsId() {
        return storeOrderGoodsId;
    }

    public StoreOrderGoods getStoreOrderGoods() {return storeOrderGoods;}

    public void setStoreOrderGoods(StoreOrderGoods storeOrderGoods) {this.storeOrderGoods = storeOrderGoods;}

    public void setStoreOrderGoodsId(Long storeOrderGoodsId) {
        this.storeOrderGoodsId = storeOrderGoodsId;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }
}
