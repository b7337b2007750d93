/*
 * Holds one room's display data as a serializable bean with plain getters and setters and no
 * logic. It shares position, hymc, hotel_name, teshe, fangxing, louceng, fjh, fjhStr, fangjianpic
 * and fangxingpic with HotelOrder, each with the same type, but nothing copies between the two
 * classes, so a caller moving data must set each field itself.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class HouseCommon implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A double defaulting to 0.0, so an unset value cannot be told apart from a real 0.
	 */
	private double pingfeng;
	private String position;
	private String hymc;
	private String hotel_name;
	private int teshe;
	private String fangxing;
	private int louceng;
	/**
	 * fjh and fjhStr are not linked; setting one leaves the other as it was.
	 */
	private int fjh;
	private String fjhStr;
	private String fangjianpic;
	private String fangxingpic;
	private String houseguid;
	private String bigpath;

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	public int getLouceng() {
		return louceng;
	}

	public void setLouceng(int louceng) {
		this.louceng = louceng;
	}

	public int getFjh() {
		return fjh;
	}

	public void setFjh(int fjh) {
		this.fjh = fjh;
	}

	public String getBigpath() {
		return bigpath;
	}

	public void setBigpath(String bigpath) {
		this.bigpath = bigpath;
	}

	public String getFangxing() {
		return fangxing;
	}

	public void setFangxing(String fangxing) {
		this.fangxing = fangxing;
	}

	public String getHymc() {
		return hymc;
	}

	public void setHymc(String hymc) {
		this.hymc = hymc;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public int getTeshe() {
		return teshe;
	}

	public void setTeshe(int teshe) {
		this.teshe = teshe;
	}

	public double getPingfeng() {
		return pingfeng;
	}

	public void setPingfeng(double pingfeng) {
		this.pingfeng = pingfeng;
	}

	public String getFangjianpic() {
		return fangjianpic;
	}

	public void setFangjianpic(String fangjianpic) {
		this.fangjianpic = fangjianpic;
	}

	public String getFangxingpic() {
		return fangxingpic;
	}

	public void setFangxingpic(String fangxingpic) {
		this.fangxingpic = fangxingpic;
	}

	public String getFjhStr() {
		return fjhStr;
	}

	public void setFjhStr(String fjhStr) {
		this.fjhStr = fjhStr;
	}
	
	/**
	 * Declared after the other accessors and null until setChuangxing is called.
	 */
	private String chuangxing;

	public String getChuangxing() {
		return chuangxing;
	}

	public void setChuangxing(String chuangxing) {
		this.chuangxing = chuangxing;
	}

}
