/*
 * Request entity that names one check-in person by guid so that person can be deleted.
 */
package com.garvelin.model;

/**
 * 删除入住人
 */
public class DelePersonModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String guid;// 入住人guid

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
