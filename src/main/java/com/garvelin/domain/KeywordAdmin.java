/*
 * Serializable district entry that holds only an area name string, with a plain getter and setter.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 行政区
 */
public class KeywordAdmin implements Serializable {
	private static final long serialVersionUID = 1L;
	private String areaname;// 区域名称

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
}
