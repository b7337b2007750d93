/*
 * Pairs a requested user id with the returned UserInfoModel result; both start null and are filled
 * only through their setters.
 */
package com.garvelin.model;

/**
 * 用户详情
 */
public class RzUserDetail extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String userid;// 用户id
	private UserInfoModel result;// 用户信息

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public UserInfoModel getResult() {
		return result;
	}

	public void setResult(UserInfoModel result) {
		this.result = result;
	}
}
