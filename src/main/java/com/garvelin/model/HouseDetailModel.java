/*
 * Request and response entity for one room's detail. The caller sets the hotel id, the room guid
 * and the stay dates, and the reply fills result with a HouseDetailresult.
 */
package com.garvelin.model;

/**
 * 房间详情
 */
public class HouseDetailModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String csId;// 酒店id
	private String houseGuid;// 房间guid
	/**
	 * The dates stay as strings, and nothing checks that check-in comes before check-out.
	 */
	private String liveStartTime;// 入住日期
	private String liveEndTime;// 离店日期
	private HouseDetailresult result;// 房间详情

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getHouseGuid() {
		return houseGuid;
	}

	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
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

	public HouseDetailresult getResult() {
		return result;
	}

	public void setResult(HouseDetailresult result) {
		this.result = result;
	}
}
