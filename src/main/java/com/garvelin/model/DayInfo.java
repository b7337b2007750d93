/*
 * One day of a room-status calendar. The date is split into three ints, while price and status are
 * kept as text.
 */
package com.garvelin.model;

/**
 * 房态日历的一天
 */
public class DayInfo {
	private int year;// 年
	/**
	 * Nothing here checks the range, so whether this value is zero- or one-based is set by whoever
	 * fills it.
	 */
	private int moth;// 月
	private int day;// 日
	private String price;// 价格
	private String state;// 房态

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMoth() {
		return moth;
	}

	public void setMoth(int moth) {
		this.moth = moth;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
