package com.lorvanix.enjoytheservice.application.status;

/**
 * 和应用有关的状态变量
 */
public class AppStatus {

	//正常状态
	public static final int STATUS_NORMAL = 1;

	/**回收状态*/
	public static final int STATUS_RECYCLE = -1;
}
