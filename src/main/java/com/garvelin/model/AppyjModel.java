/*
 * Data holder that adds one string time value, Apptime, to what BaseModel carries, read and
 * written only through the two accessors below.
 */
package com.garvelin.model;

public class AppyjModel extends BaseModel{
	
	private static final long serialVersionUID = 1L;
	private String Apptime;

	public String getApptime() {
		return Apptime;
	}

	public void setApptime(String apptime) {
		Apptime = apptime;
	}
}
