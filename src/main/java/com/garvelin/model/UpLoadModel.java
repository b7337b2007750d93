/*
 * Wraps a list of UpLoadModelResult entries, each holding one bluehead string, inside a BaseModel
 * subclass.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class UpLoadModel extends BaseModel {

	private List<UpLoadModelResult> result;

	public List<UpLoadModelResult> getResult() {
		return result;
	}

	public void setResult(List<UpLoadModelResult> result) {
		this.result = result;
	}

	/**
	 * This is an inner class, not a static one, so each instance needs an enclosing UpLoadModel
	 * and is created as outer.new UpLoadModelResult().
	 */
	public class UpLoadModelResult implements Serializable {
		private String bluehead;

		public String getBluehead() {
			return bluehead;
		}

		public void setBluehead(String bluehead) {
			this.bluehead = bluehead;
		}
	}

}
