/*
 * Serializable summary of a hotel with check-ins today: its name, distance and position as
 * strings, plus the OrderModel list for that hotel. The position is one string holding both
 * coordinates, so callers must split it themselves, and the list is stored and returned by
 * reference.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 今日入住的酒店
 */
public class HotelModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String hotelName;// 酒店名称
	private String distance;// 距离（米）
	private String position;// 坐标 "经度|纬度"
	private List<OrderModel> houseList;// 订单列表

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public List<OrderModel> getHouseList() {
		return houseList;
	}

	public void setHouseList(List<OrderModel> houseList) {
		this.houseList = houseList;
	}
}
