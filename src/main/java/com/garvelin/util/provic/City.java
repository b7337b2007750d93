/*
 * Serializable holder of a city's name and code, with plain getters and setters and no checks on
 * the values.
 */
package com.garvelin.util.provic;

import java.io.Serializable;

/**
 * 城市：名称和区号
 */
public class City implements Serializable {
	private String name;
	private String zipCode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
