/*
 * Request and response entity for one hotel's detail. The caller sets csId and the stay dates,
 * plus optional string filters for bed type, breakfast, score, landscape, style, room type,
 * broadband and hourly room, and the reply fills result with a single HotelNearby. A filter that
 * is never set stays null.
 */
package com.garvelin.model;

import com.garvelin.domain.HotelNearby;

/**
 * 单个酒店详情
 */
public class HotelNearbyInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String csId;// 酒店id
	/**
	 * Both stay dates are plain strings, so their format must match what the server expects; this
	 * class does not parse them or check that check-in comes before check-out.
	 */
	private String liveStartTime;// 入住日期
	private String liveEndTime;// 离店日期
	private String bedType;// 床型
	private String breakfast;// 早餐
	private String score;// 评分
	private String landscape;// 景观
	private String style;// 风格
	private String houseType;// 房型
	private String broadband;// 宽带
	private String zhongdian;// 钟点房
	/**
	 * Holds a single hotel, unlike the list in HotelNearbyModel, and stays null until a reply is
	 * parsed into it.
	 */
	private HotelNearby result;// 酒店

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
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

	public String getBedType() {
		return bedType;
	}

	public void setBedType(String bedType) {
		this.bedType = bedType;
	}

	public String getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLandscape() {
		return landscape;
	}

	public void setLandscape(String landscape) {
		this.landscape = landscape;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getBroadband() {
		return broadband;
	}

	public void setBroadband(String broadband) {
		this.broadband = broadband;
	}

	public String getZhongdian() {
		return zhongdian;
	}

	public void setZhongdian(String zhongdian) {
		this.zhongdian = zhongdian;
	}

	public HotelNearby getResult() {
		return result;
	}

	public void setResult(HotelNearby result) {
		this.result = result;
	}
}
