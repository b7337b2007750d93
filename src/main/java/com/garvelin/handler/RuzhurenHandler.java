/*
 * Sends add and delete requests for check-in people, after first passing each incoming message
 * through BaseHandler.checkMsg. Any code other than 100 hides the loading indicator, shows the
 * error text and drops the message. Message 1 sends the PersonModel in msg.obj to
 * savecheckinpeople, and message 3 sends the DelePersonModel in msg.obj to delcheckinpeople.
 */
package com.garvelin.handler;

import android.content.Context;
import android.os.Message;

import com.garvelin.activity.BaseActivity;
import com.garvelin.error.ApiException;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.model.DelePersonModel;
import com.garvelin.model.PersonModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

public class RuzhurenHandler extends BaseHandler {

	/**
	 * Must be a BaseActivity, because it is cast to one for the loading and error calls.
	 */
	private Context context;

	public RuzhurenHandler(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ApiException ae = super.checkMsg(msg);
		// Only code 100 lets a message reach the switch.
		if (ae.getCode() != 100) {
			((BaseActivity) context).cancelLoading();
			GarvelinUtil.showMessage(context, ae.getMessage());
			return;
		}
		switch (msg.what) {
		case 1:
			try {
				addRuzhuRenReq(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3:
			((BaseActivity) context).showLoading();
			try {
				// Only the model's guid property is sent.
				String[] params = "guid".split(",");
				CommonEncoder encoder = new CommonEncoder();
				DelePersonModel model = (DelePersonModel) msg.obj;
				model.setUrl("http://api.example:7777/hotel-interface/hotel/checkinpeople/delcheckinpeople");
				KquRequest kquRequest = encoder.getRequest(model, params);
				// Nothing in this method hides the indicator shown above, not even on an
				// exception.
				kquRequest.httpRequest(kquRequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	// 添加入住人
	private void addRuzhuRenReq(Message msg) {
		((BaseActivity) context).showLoading();
		try {
			// These four properties of the PersonModel are the only ones encoded into the request.
			String[] params = "drGuid,zbGuid,xm,lxdh".split(",");
			CommonEncoder encoder = new CommonEncoder();
			PersonModel model = (PersonModel) msg.obj;
			model.setUrl("http://api.example:7777/hotel-interface/hotel/checkinpeople/savecheckinpeople");
			KquRequest kquRequest = encoder.getRequest(model, params);
			kquRequest.httpRequest(kquRequest.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
