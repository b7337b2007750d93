/*
 * Request entity for sign-up, carrying the mobile number, the password and the SMS code the user
 * received; the answer comes back through BaseModel.
 */
package com.garvelin.model;

/**
 * 注册
 */
public class RegisterModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String mp;// 手机号
	private String pwd;// 密码(MD5)
	private String code;// 短信验证码

	public String getMp() {
		return mp;
	}

	public void setMp(String mp) {
		this.mp = mp;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
