/*
 * Holds one rating record as a BaseModel subclass. It repeats the identifiers found in
 * PingfenInfoModel and adds create and update times, a separate updateTimeStr, an isCanSubmit
 * string, five int scores and a double avgScore. Every setter stores its argument unchanged, so
 * the average is never recomputed from the scores here. It can disagree with them if only some
 * fields are set.
 */
package com.garvelin.model;

public class PingfenResultModel extends BaseModel {
	
	private String guid;
	private String kquId;
	private String csId;
	private String createTime;
	private String updateTime;
	/**
	 * updateTime and updateTimeStr are independent fields, and setting one leaves the other as it
	 * was.
	 */
	private String updateTimeStr;
	private String orderGuid;
	private String houseGuid;
	/**
	 * Kept as a String, not a boolean, so callers compare its text value. It is null when unset.
	 */
	private String isCanSubmit;
	/**
	 * Each score is a primitive int, so a score that was never set reads 0 and cannot be told
	 * apart from a real 0.
	 */
	private int describeScore;
	private int serviceScore;
	private int cleanScore;
	private  int transportScore;
	private int wholeScore;
	/**
	 * avgScore is set on its own. For example, scores of 4, 5, 3, 4 and 4 give 20 / 5 = 4.0 only
	 * if the caller computes that value and passes it to setAvgScore.
	 */
	private double avgScore;
	
	
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getKquId() {
		return kquId;
	}
	public void setKquId(String kquId) {
		this.kquId = kquId;
	}
	public String getCsId() {
		return csId;
	}
	public void setCsId(String csId) {
		this.csId = csId;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUpdateTimeStr() {
		return updateTimeStr;
	}
	public void setUpdateTimeStr(String updateTimeStr) {
		this.updateTimeStr = updateTimeStr;
	}
	public String getOrderGuid() {
		return orderGuid;
	}
	public void setOrderGuid(String orderGuid) {
		this.orderGuid = orderGuid;
	}
	public String getHouseGuid() {
		return houseGuid;
	}
	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}
	public String getIsCanSubmit() {
		return isCanSubmit;
	}
	public void setIsCanSubmit(String isCanSubmit) {
		this.isCanSubmit = isCanSubmit;
	}
	public int getDescribeScore() {
		return describeScore;
	}
	public void setDescribeScore(int describeScore) {
		this.describeScore = describeScore;
	}
	public int getServiceScore() {
		return serviceScore;
	}
	public void setServiceScore(int serviceScore) {
		this.serviceScore = serviceScore;
	}
	public int getCleanScore() {
		return cleanScore;
	}
	public void setCleanScore(int cleanScore) {
		this.cleanScore = cleanScore;
	}
	public int getTransportScore() {
		return transportScore;
	}
	public void setTransportScore(int transportScore) {
		this.transportScore = transportScore;
	}
	public int getWholeScore() {
		return wholeScore;
	}
	public void setWholeScore(int wholeScore) {
		this.wholeScore = wholeScore;
	}
	public double getAvgScore() {
		return avgScore;
	}
	public void setAvgScore(double avgScore) {
		this.avgScore = avgScore;
	}
	


}
