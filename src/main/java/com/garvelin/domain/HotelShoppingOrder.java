/*
 * Holds the display values for one order line as a bean of Strings plus two boolean flags, with
 * plain accessors and no logic. It declares no serialVersionUID, so the JVM derives one from the
 * class structure, and adding or removing a field makes earlier serialized instances unreadable.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class HotelShoppingOrder implements Serializable {
	private String orderTitletxt;
	private String orderAvatar;
	private String orderGrade;
	private String orderOrderButton;
	private String orderTs;
	private String orderCalender;
	/**
	 * Both prices are Strings: arithmetic needs parsing first, and text comparison orders "100"
	 * before "99".
	 */
	private String orderPriceNow;
	private String orderPriceOlder;
	private String orderRoom;
	private String orderRoomaddress;
	private String orderRoomremark;
	/**
	 * The boolean accessors follow JavaBeans naming, isSelect()/setSelect and
	 * isWuxiao()/setWuxiao, so bean tools see properties named select and wuxiao rather than
	 * isSelect and isWuxiao.
	 */
	private boolean isSelect;
	private boolean isWuxiao;
	
	public boolean isWuxiao() {
		return isWuxiao;
	}
	public void setWuxiao(boolean isWuxiao) {
		this.isWuxiao = isWuxiao;
	}
	public String getOrderTitletxt() {
		return orderTitletxt;
	}
	public void setOrderTitletxt(String orderTitletxt) {
		this.orderTitletxt = orderTitletxt;
	}
	public String getOrderAvatar() {
		return orderAvatar;
	}
	public void setOrderAvatar(String orderAvatar) {
		this.orderAvatar = orderAvatar;
	}
	public String getOrderGrade() {
		return orderGrade;
	}
	public void setOrderGrade(String orderGrade) {
		this.orderGrade = orderGrade;
	}
	public String getOrderOrderButton() {
		return orderOrderButton;
	}
	public void setOrderOrderButton(String orderOrderButton) {
		this.orderOrderButton = orderOrderButton;
	}
	public String getOrderTs() {
		return orderTs;
	}
	public void setOrderTs(String orderTs) {
		this.orderTs = orderTs;
	}
	public String getOrderCalender() {
		return orderCalender;
	}
	public void setOrderCalender(String orderCalender) {
		this.orderCalender = orderCalender;
	}
	public String getOrderPriceNow() {
		return orderPriceNow;
	}
	public void setOrderPriceNow(String orderPriceNow) {
		this.orderPriceNow = orderPriceNow;
	}
	public String getOrderRoom() {
		return orderRoom;
	}
	public void setOrderRoom(String orderRoom) {
		this.orderRoom = orderRoom;
	}
	public String getOrderRoomaddress() {
		return orderRoomaddress;
	}
	public void setOrderRoomaddress(String orderRoomaddress) {
		this.orderRoomaddress = orderRoomaddress;
	}
	public String getOrderRoomremark() {
		return orderRoomremark;
	}
	public void setOrderRoomremark(String orderRoomremark) {
		this.orderRoomremark = orderRoomremark;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	/**
	 * Declared after the other accessors and stays null until set.
	 */
	private String orderRoomNum;
	public String getOrderRoomNum() {
		return orderRoomNum;
	}
	public void setOrderRoomNum(String orderRoomNum) {
		this.orderRoomNum = orderRoomNum;
	}
	public String getOrderPriceOlder() {
		return orderPriceOlder;
	}
	public void setOrderPriceOlder(String orderPriceOlder) {
		this.orderPriceOlder = orderPriceOlder;
	}
	
}
