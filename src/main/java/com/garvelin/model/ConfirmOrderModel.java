/*
 * Request and response entity for locking or unlocking rooms. The caller puts the lock details in
 * json as a ready-built string, and the reply fills result.
 */
package com.garvelin.model;

/**
 * 锁定/解锁房间
 */
public class ConfirmOrderModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String json;// 锁定信息json
	private ConfirmOrderresult result;// 锁定结果

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public ConfirmOrderresult getResult() {
		return result;
	}

	public void setResult(ConfirmOrderresult result) {
		this.result = result;
	}
}
