/*
 * Bean for editing user info that carries two strings, unm and logo_path, each null until set.
 */
package com.garvelin.model;

/**
 * 编辑用户信息bean
 */
public class EditUserInfoModel extends BaseModel{
	private String unm, logo_path;

	public String getUnm() {
		return unm;
	}

	public void setUnm(String unm) {
		this.unm = unm;
	}

	public String getLogo_path() {
		return logo_path;
	}

	public void setLogo_path(String logo_path) {
		this.logo_path = logo_path;
	}
	
}
