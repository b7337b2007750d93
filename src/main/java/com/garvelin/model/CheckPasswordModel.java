/*
 * Request entity carrying a password and a type string for a server-side check; the answer comes
 * back through retCode and msg.
 */
package com.garvelin.model;

/**
 * 校验用户密码
 */
public class CheckPasswordModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String pwd;// 密码
	private String type;// 类型

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
