/*
 * Request entity that sends a single mobile number in mp, to ask whether that number is already
 * registered.
 */
package com.garvelin.model;

/**
 * 检查手机号是否已注册
 */
public class CheckMoboleModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String mp;// 手机号

	public String getMp() {
		return mp;
	}

	public void setMp(String mp) {
		this.mp = mp;
	}
}
