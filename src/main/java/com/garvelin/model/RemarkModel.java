/*
 * Holds a single integer remark type with plain get and set accessors.
 */
package com.garvelin.model;

/**
 * 评论
 */
public class RemarkModel {
	private int remarkType;// 评论类型

	public int getRemarkType() {
		return remarkType;
	}

	public void setRemarkType(int remarkType) {
		this.remarkType = remarkType;
	}
}
