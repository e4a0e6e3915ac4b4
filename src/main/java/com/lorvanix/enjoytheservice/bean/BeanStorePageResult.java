/*
 * Extends BeanParent with a Store, a follow count and a follow flag. The count is a primitive int
 * that reads 0 when unset. isFollow is an Integer and can be null, and unboxing a null value into
 * an int throws a NullPointerException.
 */
package com.lorvanix.enjoytheservice.bean;

public class BeanStorePageResult extends BeanParent {

    /**
     * 门店
     */
    private Store store;

    /**
     * 关注数量
     */
    private int followCount;

    /**
     * 是否关注
     */
    private Integer isFollow;


    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }
}
