/*
 * Exception carrying a numeric result code whose text is filled in only by resolveMessage. Until
 * that call, or for an unmapped code, getMessage and getErrorMessage return null.
 */
package com.garvelin.error;

public class ApiException extends Exception {
	private int code;

	private String message;

	public ApiException(int resultCode) {
		this.code = resultCode;

	}

	public void resolveMessage() {
		// Example: code 1002 sets the network-error text, while code 500 leaves message as it was.
		switch (code) {
		case 100:
			this.setMessage("成功");
			break;
		case 1001:
			this.setMessage("服务端异常...");
			break;
		case 1002:
			this.setMessage("网络异常...");
			break;
		case 1003:
			this.setMessage("服务端超时...");
			break;
		default:
			break;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getErrorMessage() {
		return message;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
