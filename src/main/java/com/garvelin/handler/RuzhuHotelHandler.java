/*
 * Sends the two self check-in queries, the order list and the order detail, and opens the matching
 * screen when their replies come back. handleMessage switches on msg.what: 1 and 3 send requests,
 * while 2 and 4 expect the reply model in msg.obj and start RuzhuActivity or BookingOrderActivity
 * with it as a serializable extra. Each request carries the model's class name through
 * setClassName.
 */
package com.garvelin.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.ruzhu.BookingOrderActivity;
import com.garvelin.activity.ruzhu.RuzhuActivity;
import com.garvelin.domain.OrderModel;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.RuzhuHotelEncoder;
import com.garvelin.model.OrderDetailModel;
import com.garvelin.model.RuzhuHotelModel;
import com.garvelin.volley.KquRequest;

public class RuzhuHotelHandler extends BaseHandler {

	private BaseActivity activity;

	public RuzhuHotelHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Read for every message before the switch, but used only by case 3; when the message has
		// no "order" extra this is null.
		OrderModel order = (OrderModel) msg.getData().getSerializable("order");
		switch (msg.what) {
		case 1:
			orderHotelSel();
			break;
		case 2:
			jumpToRuzhuHotel(msg);
			break;
		case 3:
			OrderDetailSel(order);
			break;
		case 4:
			jumpToBookingActivity(msg);
			break;
		}
	}

	public void orderHotelSel() {
		try {
			BaseEncoder encoder = new RuzhuHotelEncoder();
			RuzhuHotelModel model = new RuzhuHotelModel();
			model.setRetCode(2);
			model.setUrl("http://api.example:7777/hotel-interface/hotel/checkinbyyourself/getorderlist");
			model.setToken("");
			model.setRzrguid("51");
			model.setPtdh("");
			model.setLxdh("");
			model.setJd("22.2");
			model.setWd("-10");
			// The string array names the model properties the encoder puts into the request.
			KquRequest kquRequest = encoder.getRequest(
					model,
					new String[] { "token", "rzrguid", "ptdh", "lxdh", "sfz",
							"jd", "wd" });
			kquRequest.setClassName(model.getClass().getName());
			kquRequest.httpRequest(kquRequest.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void OrderDetailSel(OrderModel order) {
		try {
			BaseEncoder encoder = new RuzhuHotelEncoder();
			OrderDetailModel model = new OrderDetailModel();
			model.setToken("12");
			model.setUrl("http://api.example:7777/hotel-interface/hotel/checkinbyyourself/getorderdetail");
			// A null order leaves ddguid unset, and the request is still sent.
			if (order != null) {
				model.setDdguid(order.getGuid());
			}
			KquRequest kquRequest = encoder.getRequest(model, new String[] {
					"token", "ddguid" });
			kquRequest.setClassName(model.getClass().getName());
			kquRequest.httpRequest(kquRequest.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jumpToRuzhuHotel(Message msg) {
		RuzhuHotelModel result = (RuzhuHotelModel) msg.obj;
		Intent intent = new Intent(activity, RuzhuActivity.class);
		Bundle bundle = new Bundle();
		// The screen being opened reads the model under the key "data".
		bundle.putSerializable("data", result);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	public void jumpToBookingActivity(Message msg) {
		OrderDetailModel order = (OrderDetailModel) msg.obj;
		Intent intent = new Intent(activity, BookingOrderActivity.class);
		Bundle bundle2 = new Bundle();
		// Stored under "orderDetail", the key the booking screen must read.
		bundle2.putSerializable("orderDetail", order);
		intent.putExtras(bundle2);
		activity.startActivity(intent);
	}
}
