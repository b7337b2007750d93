/*
 * Carries the room fields of an order as a BaseModel subclass: guid, zbGuid, houseGuid, csId,
 * several string values and one int, djzk. Every accessor only stores or returns its field, so no
 * value is checked, converted or defaulted here.
 */
package com.garvelin.model;

public class OrderRoomModel extends BaseModel {

	private String guid;
	private String zbGuid;
	private String houseGuid;
	private String yfj;
	private String qrfj;
	private String ts;
	/**
	 * This is the only numeric field in the class. It reads 0 when never set, while the String
	 * fields read null.
	 */
	private int djzk;
	/**
	 * ishuanfang and isxuzhu are Strings, not booleans, so callers compare their text. No set of
	 * allowed values is enforced here.
	 */
	private String ishuanfang;
	private String isxuzhu;
	private String csId;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getZbGuid() {
		return zbGuid;
	}

	public void setZbGuid(String zbGuid) {
		this.zbGuid = zbGuid;
	}

	public String getHouseGuid() {
		return houseGuid;
	}

	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}

	public String getYfj() {
		return yfj;
	}

	public void setYfj(String yfj) {
		this.yfj = yfj;
	}

	public String getQrfj() {
		return qrfj;
	}

	public void setQrfj(String qrfj) {
		this.qrfj = qrfj;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public int getDjzk() {
		return djzk;
	}

	public void setDjzk(int djzk) {
		this.djzk = djzk;
	}

	public String getIshuanfang() {
		return ishuanfang;
	}

	public void setIshuanfang(String ishuanfang) {
		this.ishuanfang = ishuanfang;
	}

	public String getIsxuzhu() {
		return isxuzhu;
	}

	public void setIsxuzhu(String isxuzhu) {
		this.isxuzhu = isxuzhu;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

}
