/*
 * Serializable wrapper around the HouseInfo of one room that failed to lock; the value is null
 * until set.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 锁定失败的房间
 */
public class LockedHouseResultList implements Serializable {
	private static final long serialVersionUID = 1L;
	private HouseInfo houseInfo;// 房间信息

	public HouseInfo getHouseInfo() {
		return houseInfo;
	}

	public void setHouseInfo(HouseInfo houseInfo) {
		this.houseInfo = houseInfo;
	}
}
