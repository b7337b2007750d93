/*
 * Turns a finished request's model into an ApiException status that the screen handlers test
 * before acting: code 100 means no error, and any other code carries a message for the user.
 */
package com.garvelin.handler;

import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.garvelin.error.ApiException;
import com.garvelin.model.BaseModel;
import com.garvelin.volley.VolleyHttp;

public class BaseHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
	}

	public ApiException checkMsg(Message msg) {

		// Stays at 100 when msg.obj is not a BaseModel or the check throws, so such messages count
		// as successful.
		ApiException he = new ApiException(100);
		if (null != msg.obj && msg.obj instanceof BaseModel) {
			try {
				he = checkMOdel((BaseModel) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return he;

	}

	/**
	 * 
	 * <p>
	 * Description:校验返回错误信息或异常
	 * <p>
	 * @param baseModel
	 * @return
	 */
	public static ApiException checkMOdel(BaseModel baseModel) {
		ApiException he = new ApiException(100);
		VolleyError error = baseModel.getVolleyError();
		if (error != null) {
			if (VolleyHttp.isNetworkProblem(error)) {

				he.setCode(1002);
			} else if (VolleyHttp.isServerProblem(error)) {

				he.setCode(1001);
			} else if (VolleyHttp.isTimeout(error)) {

				he.setCode(1003);
			}
			he.resolveMessage();
		}
		// This check runs after the Volley branch, so a retCode other than 1 replaces any network
		// code with 1004 and the model's own msg.
		if (baseModel.getRetCode() != 1) {
			he.setCode(1004);
			he.setMessage(baseModel.getMsg());
		}
		return he;
	}

}
