/*
 * Serializable entry holding the address of one floor-plan picture; the accessor names keep the
 * underscore from pic_path.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 房间户型平面图
 */
public class HousePlanPicList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String pic_path;// 图片地址

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
}
