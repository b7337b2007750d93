/*
 * Request model for sending a verification code to a phone number; type is an unchecked string
 * passed along with it.
 */
package com.garvelin.model;

/**
 * 发送手机验证码
 */
public class VerificationCodeModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String mobile_no;// 手机号
	private String type;// 类型

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
