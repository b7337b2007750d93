/*
 * Request and response entity for a room's price calendar. The caller sets houseGuid and a date
 * range, and the reply fills result.
 */
package com.garvelin.model;

import java.util.LinkedHashMap;

/**
 * 房间价格日历
 */
public class DayInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String houseGuid;// 房间guid
	private String startDate;// 开始日期
	private String endDate;// 结束日期
	/**
	 * LinkedHashMap keeps dates in the order they were inserted. Each value packs the price and
	 * the status into one string, so split it on "\\|"; for example "299|1" gives price "299" and
	 * status "1".
	 */
	private LinkedHashMap<String, String> result;// 日期 -> "价格|房态"

	public String getHouseGuid() {
		return houseGuid;
	}

	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public LinkedHashMap<String, String> getResult() {
		return result;
	}

	public void setResult(LinkedHashMap<String, String> result) {
		this.result = result;
	}
}
