/*
 * Serializable holder for one room's details and its lock settings, with every field a String that
 * has a plain getter and setter and no checks. No field has an initializer, so each stays null
 * until its setter runs. Setting one field never changes another.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class HouseEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible edits; changing
	 * it makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1587473010813288160L;

	private String blueLockCode;

	private String houseguid;

	private String louceng;	// 楼层

	private String fjh; // 房间号

	private String lock_status; // 锁状态

	private String lock_mac; // 门锁mac

	private String hyguid;

	private String hymc;

	private String lock_device_name;

	/**
	 * The start and end of lock validity are plain Strings, so nothing here checks their format or
	 * that the start comes before the end.
	 */
	private String lock_valid_start_time;

	private String lock_valid_end_time;

	/**
	 * Kept apart from fjh; the two setters are independent, so neither value is derived from the
	 * other.
	 */
	private String fjhStr;

	public String getBlueLockCode() {
		return blueLockCode;
	}

	public void setBlueLockCode(String blueLockCode) {
		this.blueLockCode = blueLockCode;
	}

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	public String getLouceng() {
		return louceng;
	}

	public void setLouceng(String louceng) {
		this.louceng = louceng;
	}

	public String getFjh() {
		return fjh;
	}

	public void setFjh(String fjh) {
		this.fjh = fjh;
	}

	public String getLock_status() {
		return lock_status;
	}

	public void setLock_status(String lock_status) {
		this.lock_status = lock_status;
	}

	public String getLock_mac() {
		return lock_mac;
	}

	public void setLock_mac(String lock_mac) {
		this.lock_mac = lock_mac;
	}

	public String getHyguid() {
		return hyguid;
	}

	public void setHyguid(String hyguid) {
		this.hyguid = hyguid;
	}

	public String getHymc() {
		return hymc;
	}

	public void setHymc(String hymc) {
		this.hymc = hymc;
	}

	public String getLock_device_name() {
		return lock_device_name;
	}

	public void setLock_device_name(String lock_device_name) {
		this.lock_device_name = lock_device_name;
	}

	public String getLock_valid_start_time() {
		return lock_valid_start_time;
	}

	public void setLock_valid_start_time(String lock_valid_start_time) {
		this.lock_valid_start_time = lock_valid_start_time;
	}

	public String getLock_valid_end_time() {
		return lock_valid_end_time;
	}

	public void setLock_valid_end_time(String lock_valid_end_time) {
		this.lock_valid_end_time = lock_valid_end_time;
	}

	public String getFjhStr() {
		return fjhStr;
	}

	public void setFjhStr(String fjhStr) {
		this.fjhStr = fjhStr;
	}

}
