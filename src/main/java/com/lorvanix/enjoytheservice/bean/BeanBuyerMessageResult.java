/*
 * Response data for the buyer profile view, adding a HuaxiaUserTable user, collection and follow
 * counts, and membership state on top of BeanParent.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

/**
 * 
 * [BeanBuyerMessageResult.java] 功能描述: [我的资料接口返回参数]
 * 
 */
public class BeanBuyerMessageResult extends BeanParent {

	private HuaxiaUserTable user;

	/**
	 * Both counts are primitive ints and read 0 when never set.
	 */
	private int collectionCount;// 用户收藏数

	private int followCount;// 关注店铺数

	/**
	 * The accessors are isMember() and setMember(), so JavaBeans-style tools see this property as
	 * "member", not "isMember".
	 */
	private boolean isMember;// 是否是会员

	private Date memberEndDate;// 会员结束时间

	public HuaxiaUserTable getUser() {
		return user;
	}

	public void setUser(HuaxiaUserTable user) {
		this.user = user;
	}

	public int getCollectionCount() {
		return collectionCount;
	}

	public void setCollectionCount(int collectionCount) {
		this.collectionCount = collectionCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public boolean isMember() {
		return isMember;
	}

	public void setMember(boolean isMember) {
		this.isMember = isMember;
	}

	public Date getMemberEndDate() {
		return memberEndDate;
	}

	public void setMemberEndDate(Date memberEndDate) {
		this.memberEndDate = memberEndDate;
	}

}
