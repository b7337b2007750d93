/*
 * Packs a csid, a type and a list of UnLockinfo entries into one serializable bean with plain
 * accessors.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class UnLockJson  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String csid;
	
	private String type;
	
	/**
	 * The setter keeps the given list itself, so later changes made by the caller stay visible
	 * here. The field is null until set.
	 */
	private List<UnLockinfo> info;

	public List<UnLockinfo> getInfo() {
		return info;
	}

	public void setInfo(List<UnLockinfo> info) {
		this.info = info;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCsid() {
		return csid;
	}

	public void setCsid(String csid) {
		this.csid = csid;
	}
	
	
	
}
