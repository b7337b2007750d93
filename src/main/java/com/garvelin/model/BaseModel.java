/*
 * Common base for request and response entities. It holds the request URL, the server's return
 * code and message, the session token, and a slot for a network error.
 */
package com.garvelin.model;

import com.android.volley.VolleyError;

import java.io.Serializable;

/**
 * 请求/返回实体的基类
 */
public class BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String url;// 请求地址
	/**
	 * Because of this default, a newly built model reads as success before any reply has set a
	 * code.
	 */
	private int retCode = 1;// 返回码 1：成功（未应答的请求实体也是 1）
	private String msg;// 返回信息
	private String token;// 会话token
	/**
	 * transient, so Java serialization skips it and a deserialized model always has a null error.
	 */
	private transient VolleyError volleyError;// 网络请求错误

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public VolleyError getVolleyError() {
		return volleyError;
	}

	public void setVolleyError(VolleyError volleyError) {
		this.volleyError = volleyError;
	}
}
