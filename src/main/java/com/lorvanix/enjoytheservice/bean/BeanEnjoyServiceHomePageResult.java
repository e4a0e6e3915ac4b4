package com.lorvanix.enjoytheservice.bean;

import java.util.List;

/**
 * 
 * [BeanEnjoyServiceHomePageResult.java]
 * 功能描述: [享受服务首页返回值]
 *
 */
public class BeanEnjoyServiceHomePageResult extends BeanParent {
	
	/**
	 * Both fields stay null until set. Unlike Account.accountBanks, groupList has no empty
	 * default, so code that iterates it must check for null.
	 */
	private HCustomServiceStaff staff;
	
	private List<HGoodsRecommendGroup> groupList;

	/**
	 * groupList
	 *
	 * @return  the groupList
	 */
	
	public List<HGoodsRecommendGroup> getGroupList() {
		return groupList;
	}

	/**
	 * @param groupList the groupList to set
	 */
	
	public void setGroupList(List<HGoodsRecommendGroup> groupList) {
		this.groupList = groupList;
	}

	/**
	 * staff
	 *
	 * @return  the staff
	 */

	public HCustomServiceStaff getStaff() {
		return staff;
	}

	/**
	 * @param staff the staff to set
	 */

	public void setStaff(HCustomServiceStaff staff) {
		this.staff = staff;
	}
	
	
}
