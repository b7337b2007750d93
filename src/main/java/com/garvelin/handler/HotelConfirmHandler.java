/*
 * Sends the two order requests of the confirm screen, each built from the activity's list of
 * bookable houses. Message 1 asks the server to unlock those houses by their orderguid. Message 2
 * builds one pay entry per house, with rounded discounted nightly prices and a total, and submits
 * them with the guest's name and phone. Any exception while building or sending is printed and the
 * message is dropped.
 */
package com.garvelin.handler;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.model.CanOrderHouseResultList;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.PayJson;
import com.garvelin.model.PayModel;
import com.garvelin.model.Price;
import com.garvelin.model.UnLockJson;
import com.garvelin.model.UnLockinfo;
import com.garvelin.volley.KquRequest;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmHandler extends BaseHandler {
	private HotelConfirmOrderActivity activity;

	public HotelConfirmHandler(HotelConfirmOrderActivity act) {
		activity = act;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (1 == msg.what) {
			try {
				BaseEncoder enc = new CommonEncoder();
				ConfirmOrderModel model = (ConfirmOrderModel) msg.obj;
				UnLockJson ujson = new UnLockJson();
				List<UnLockinfo> uInfos = new ArrayList<UnLockinfo>();
				// One unlock entry per house in the result list, each with its own orderguid.
				for (int i = 0; i < activity.getCanOrderHouseResultList().size(); i++) {
					UnLockinfo info = new UnLockinfo();
					info.setGuid(activity.getCanOrderHouseResultList().get(i).getOrderguid());
					uInfos.add(info);
				}
				ujson.setInfo(uInfos);
				ujson.setType("unlock");
				ujson.setCsid(activity.cs_id);
				model.setUrl(CommonURL.unlockorderUrl);
				model.setJson(JSONObject.toJSONString(ujson));
				// Only the json field is named for the encoder; the request is then switched to
				// GET before it is sent.
				KquRequest kqurequest = enc.getRequest(model, "json".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (2 == msg.what) {
			try {
				BaseEncoder enc = new CommonEncoder();
				PayModel model = (PayModel) msg.obj;
				List<PayJson> pJsons = new ArrayList<PayJson>();
				for (int i = 0; i < activity.getCanOrderHouseResultList().size(); i++) {
					PayJson pjson = new PayJson();
					CanOrderHouseResultList bean = activity.getCanOrderHouseResultList().get(i);
					String str = bean.getFjxxguid();
					// The pipe is escaped because split takes a regex; a room list such as "r1|r2"
					// yields two Price entries with identical prices.
					String[] strs = str.split("\\|");
					ArrayList<Price> plist = new ArrayList<Price>();
					for (String string : strs) {
						Price p = new Price();
						p.setFjxxguid(string);
						// Adding 0.5 before the int cast rounds half up for non-negative prices:
						// avg 199 at discount 0.85 gives 169.15 + 0.5 = 169.65, stored as "169".
						p.setMakesureprice((int) (bean.getAvg_price().doubleValue() * bean.getDiscount().doubleValue() + 0.5) + "");
						p.setOriginalprice(bean.getAvg_price() + "");
						plist.add(p);
					}
					pjson.setOrderguid(bean.getOrderguid());
					pjson.setDiscount(bean.getDiscount() + "");
					pjson.setCs_id(bean.getCs_id());
					pjson.setHouseguid(bean.getHouseguid());
					pjson.setPtxxguid("321");
					pjson.setLiveStartTime(bean.getRzrq());
					pjson.setLiveEndTime(bean.getTfrq());

					pjson.setMakesureprice((int) (bean.getAvg_price().doubleValue() * bean.getDiscount().doubleValue() + 0.5) + "");
					pjson.setOriginalprice(bean.getAvg_price() + "");
					pjson.setXuan_p("");
					pjson.setDeposit(bean.getDeposit() + "");
					double deposit = bean.getDeposit();
					int m = (int) (bean.getAvg_price() * bean.getDiscount() + 0.5);
					int d = Integer.parseInt(bean.getRzts());
					// Total is nights times the rounded nightly price plus the deposit cut to int:
					// rzts "3", price 169 and deposit 100.0 give 607. parseInt throws on a
					// non-numeric rzts, which drops the whole message.
					int tp = d * m + (int) deposit;
					pjson.setTotalprice(tp + "");
					pjson.setPrice(plist);
					pJsons.add(pjson);
				}
				model.setCs_id(activity.cs_id);
				model.setType("0");
				model.setRzrUserName(activity.realname);
				model.setRzrMobileNo(activity.phone);
				model.setJson(JSONObject.toJSONString(pJsons));
				model.setUrl(CommonURL.makesurepayUrl);
				// Unlike the unlock request, no method is set here, so the request keeps whatever
				// method the encoder gave it.
				KquRequest kqurequest = enc.getRequest(model, "cs_id,type,userId,rzrUserName,rzrMobileNo,json".split(","));
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
