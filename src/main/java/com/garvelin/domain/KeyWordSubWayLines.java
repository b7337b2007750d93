/*
 * Serializable holder for one subway line or station entry, with coordinates as Strings and ids
 * and names, each reached only through its own getter and setter. It declares no serialVersionUID,
 * so the JVM derives one from the class shape, and any field change stops older serialized copies
 * from reading back.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class KeyWordSubWayLines implements Serializable {

	private String x_station;
	private String y_station;
	private Integer cityId;
	/**
	 * Java treats id and ID as two distinct fields. getId/setId serve the first and getID/setID
	 * the second, so setting one leaves the other untouched.
	 */
	private Integer id;
	private Integer pid;
	private String positionName;
	private String subwayName;
	private Integer subwayLine;
	private Integer ID;
	private String cityName;

	public String getY_station() {
		return y_station;
	}

	public void setY_station(String y_station) {
		this.y_station = y_station;
	}

	public String getX_station() {
		return x_station;
	}

	public void setX_station(String x_station) {
		this.x_station = x_station;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}


	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getSubwayName() {
		return subwayName;
	}

	public void setSubwayName(String subwayName) {
		this.subwayName = subwayName;
	}

	public Integer getID() {
		return ID;
	}

	public void setID(Integer ID) {
		this.ID = ID;
	}

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getSubwayLine() {
		return subwayLine;
	}

	public void setSubwayLine(Integer subwayLine) {
		this.subwayLine = subwayLine;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
}
