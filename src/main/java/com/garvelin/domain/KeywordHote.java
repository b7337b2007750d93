/*
 * Serializable named place whose longitude and latitude are kept as two separate strings, so any
 * numeric use needs parsing by the caller. KeywordPlanStation extends this class without adding
 * fields.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 热门地点
 */
public class KeywordHote implements Serializable {
	private static final long serialVersionUID = 1L;
	private String positionName;// 地点名称
	private String x_station;// 经度
	private String y_station;// 纬度

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getX_station() {
		return x_station;
	}

	public void setX_station(String x_station) {
		this.x_station = x_station;
	}

	public String getY_station() {
		return y_station;
	}

	public void setY_station(String y_station) {
		this.y_station = y_station;
	}
}
