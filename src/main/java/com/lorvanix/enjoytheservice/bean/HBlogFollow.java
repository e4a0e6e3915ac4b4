/*
 * Records one follow between two users as a mutable bean. Each side is described by a bcn, a name
 * and a head picture, and the bean adds a date and a store held both as an object and as a number.
 * Unlike most beans here, it does not implement Serializable.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

public class HBlogFollow {
    private Long blogFollowId;

    /**
     * The blogUser fields and the followUser fields form two parallel triples, which the setters
     * fill one field at a time.
     */
    private String blogUserBcn;

    private String blogUserName;

    private String blogUserHeadPic;

    private String followUserBcn;

    private String followUserName;

    private String followUserHeadPic;

    private Date udate;
    
    /**
     * The Store object and storeNO are set separately; changing one does not update the other.
     */
    private Store store;
    
    private String storeNO;
    
    
    public String getStoreNO() {
		return storeNO;
	}

	public void setStoreNO(String storeNO) {
		this.storeNO = storeNO;
	}

	public Store getStore() {
		return store;
	}

	public void setStore(Store store) {
		this.store = store;
	}

	public Long getBlogFollowId() {
        return blogFollowId;
    }

    public void setBlogFollowId(Long blogFollowId) {
        this.blogFollowId = blogFollowId;
    }

    public String getBlogUserBcn() {
        return blogUserBcn;
    }

    public void setBlogUserBcn(String blogUserBcn) {
        this.blogUserBcn = blogUserBcn;
    }

    public String getBlogUserName() {
        return blogUserName;
    }

    public void setBlogUserName(String blogUserName) {
        this.blogUserName = blogUserName;
    }

    public String getBlogUserHeadPic() {
        return blogUserHeadPic;
    }

    public void setBlogUserHeadPic(String blogUserHeadPic) {
        this.blogUserHeadPic = blogUserHeadPic;
    }

    public String getFollowUserBcn() {
        return followUserBcn;
    }

    public void setFollowUserBcn(String followUserBcn) {
        this.followUserBcn = followUserBcn;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getFollowUserHeadPic() {
        return followUserHeadPic;
    }

    public void setFollowUserHeadPic(String followUserHeadPic) {
        this.followUserHeadPic = followUserHeadPic;
    }
    

    /**
     * Returns the stored java.util.Date itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public Date getUdate() {
        return udate;
    }

	public void setUdate(Date udate) {
        this.udate = udate;
    }
}
