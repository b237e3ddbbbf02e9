package com.e706.o2o.ui.activity.citylist.model;

/**
 *
 * description: 将定位的状态信息都放在这
 */

public class LocateState {
	/**
	 * 正在定位
	 */
	public final static int LOCATING = 111;
	/**
	 * 定位成功
	 */
	public final static int SUCCESS = 888;
	/**
	 * 定位失败
	 */
	public final static int FAILED = 666;

}
