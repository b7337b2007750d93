/*
 * Coupon group that holds a hotel name, a history time string and a list of HotelModelChild
 * entries. The list is stored and returned by reference and is null until setHotelchild is called.
 */
package com.garvelin.model;

import java.util.List;

/**
 * 优惠组
 */
public class HotelModelGroup extends BaseModel {

	private static final long serialVersionUID = 1L;
	/**
	 * Both strings are null until set; historytime is text, so ordering groups by it compares
	 * characters.
	 */
	private String hotelname, historytime;
	private List<HotelModelChild> hotelchild;

	public String getHotelname() {
		return hotelname;
	}

	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}

	public List<HotelModelChild> getHotelchild() {
		return hotelchild;
	}

	public void setHotelchild(List<HotelModelChild> hotelchild) {
		this.hotelchild = hotelchild;
	}

	public String getHistorytime() {
		return historytime;
	}

	public void setHistorytime(String historytime) {
		this.historytime = historytime;
	}
}
