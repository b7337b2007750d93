/*
 * Plain holder for one entry in a hotel's surroundings or introduction list: content text, a
 * remark such as a distance, and an int flag for its type.
 */
package com.garvelin.model;

/**
 * 酒店周边/简介条目
 */
public class HotelSubIntrNearby {
	private String contentText;// 内容
	private String remark;// 备注，如距离
	private int flag;// 类型

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
