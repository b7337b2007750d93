/*
 * Request model for adding rooms of one hotel to the cart for a stay between two date strings.
 */
package com.garvelin.model;

/**
 * 加入购物车
 */
public class ShoppingAddModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String cs_id;// 酒店id
	/**
	 * Several room guids travel in one string joined by |, so one call can add more than one room.
	 */
	private String houseguid;// 房间guid，多个用|分隔
	private String liveStartTime;// 入住日期
	private String liveEndTime;// 离店日期

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	public String getLiveStartTime() {
		return liveStartTime;
	}

	public void setLiveStartTime(String liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public String getLiveEndTime() {
		return liveEndTime;
	}

	public void setLiveEndTime(String liveEndTime) {
		this.liveEndTime = liveEndTime;
	}
}
