/*
 * Request entity for a password change, carrying the user id and the new password alongside
 * BaseModel's url, token and return fields.
 */
package com.garvelin.model;

/**
 * 修改密码
 */
public class ChangePassword extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String userid;// 用户id
	private String password;// 新密码(MD5)

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
