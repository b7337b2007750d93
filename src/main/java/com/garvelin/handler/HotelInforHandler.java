/*
 * Drives the hotel detail screens by message code. Code 1 redraws the activity, 3 refreshes its
 * reservation button, 2 and 6 send a shopping-add request, and 4 and 5 send a lock request for the
 * chosen room and dates. Codes 1 to 4 read the activity and 5 and 6 read the room detail fragment.
 * Each constructor sets only one of the two, so an instance serves only the codes of the screen it
 * was built with.
 */
package com.garvelin.handler;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.HotelInforActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.domain.HotelHouse;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.fragment.HotelRoomDetailFragment;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.ShoppingAddModel;
import com.garvelin.model.UnLockJson;
import com.garvelin.model.UnLockinfo;
import com.garvelin.volley.KquRequest;

import java.util.ArrayList;
import java.util.List;

public class HotelInforHandler extends BaseHandler {
	/**
	 * Set only by the activity constructor; null in an instance built for the fragment.
	 */
	private HotelInforActivity activity;
	/**
	 * Set only by the fragment constructor; null in an instance built for the activity.
	 */
	private HotelRoomDetailFragment fragment;

	public HotelInforHandler(HotelInforActivity act) {
		activity = act;
	}

	public HotelInforHandler(HotelRoomDetailFragment hotelRoomDetailFragment) {
		fragment = hotelRoomDetailFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (1 == msg.what) {
			try {

				activity.setView();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (2 == msg.what) {
			ShoppingAddModel pojo = (ShoppingAddModel) msg.obj;
			try {
				BaseEncoder enc = new CommonEncoder();
				pojo.setUrl(CommonURL.shoppingAddIrl);
				setShoppingReqModel(pojo);
				// The encoder receives the four fields that setShoppingReqModel just filled, and
				// the request goes out as GET.
				KquRequest kqurequest = enc.getRequest(pojo, "cs_id,houseguid,liveStartTime,liveEndTime".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (3 == msg.what) {
			activity.refreshReservationButtom(1);
		} else if (4 == msg.what) {
			try {
				BaseEncoder enc = new CommonEncoder();
				ConfirmOrderModel model = (ConfirmOrderModel) msg.obj;
				model.setUrl(CommonURL.makesureorderUrl);
				// Replaces the json field with a lock payload for the one selected house.
				setOrderReqModel(model);
				KquRequest kqurequest = enc.getRequest(model, "json".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (5 == msg.what) {
			try {
				BaseEncoder enc = new CommonEncoder();
				ConfirmOrderModel model = (ConfirmOrderModel) msg.obj;
				model.setUrl(CommonURL.makesureorderUrl);
				setOrderReqModel1(model);
				KquRequest kqurequest = enc.getRequest(model, "json".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (6 == msg.what) {
			ShoppingAddModel pojo = (ShoppingAddModel) msg.obj;
			try {
				BaseEncoder enc = new CommonEncoder();
				pojo.setUrl(CommonURL.shoppingAddIrl);
				pojo.setCs_id(fragment.getCsid());
				pojo.setHouseguid(fragment.getHouseGuid());
				pojo.setLiveStartTime(fragment.getRuzhuDate());
				pojo.setLiveEndTime(fragment.getLidianDate());
				KquRequest kqurequest = enc.getRequest(pojo, "cs_id,houseguid,liveStartTime,liveEndTime".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Builds the same lock payload as setOrderReqModel, but the house, dates and csid all come
	 * from the fragment instead of the activity's selection.
	 */
	private void setOrderReqModel1(ConfirmOrderModel model) {
		
		UnLockJson ujson = new UnLockJson();
		List<UnLockinfo> uInfos = new ArrayList<UnLockinfo>();
		UnLockinfo info = new UnLockinfo();
		info.setGuid(fragment.getHouseGuid());
		info.setStart(fragment.getRuzhuDate());
		info.setEnd(fragment.getLidianDate());

		uInfos.add(info);
		ujson.setInfo(uInfos);
		ujson.setType("lock");
		ujson.setCsid(fragment.getCsid());
		model.setUrl(CommonURL.makesureorderUrl);
		model.setJson(JSONObject.toJSONString(ujson));

	}
	private void setOrderReqModel(ConfirmOrderModel model) {
		List<List<HotelHouse>> childs = activity.getInfoChilds();
		String csid = "";
		String houseguid = "";
		// Walks every group and child. With several selected houses the last one in that order
		// wins, and with none both csid and houseguid stay empty strings.
		for (List<HotelHouse> list : childs) {
			for (HotelHouse hotelHouse : list) {
				if (hotelHouse.isSelect()) {
					csid = hotelHouse.getCs_id();
					houseguid = hotelHouse.getHouseguid();
				}
			}
		}
		UnLockJson ujson = new UnLockJson();
		List<UnLockinfo> uInfos = new ArrayList<UnLockinfo>();
		UnLockinfo info = new UnLockinfo();
		info.setGuid(houseguid);
		info.setStart(activity.ruzhuDateStr);
		info.setEnd(activity.lidianDateStr);

		uInfos.add(info);
		ujson.setInfo(uInfos);
		ujson.setType("lock");
		ujson.setCsid(csid);
		model.setUrl(CommonURL.makesureorderUrl);
		model.setJson(JSONObject.toJSONString(ujson));

	}

	private void setShoppingReqModel(ShoppingAddModel pojo) {
		List<List<HotelHouse>> childs = activity.getInfoChilds();
		String csid = "";
		StringBuffer sb = new StringBuffer();
		// Collects every selected house id, each followed by '|', and keeps the csid of the last
		// selected one.
		for (List<HotelHouse> list : childs) {
			for (HotelHouse hotelHouse : list) {
				if (hotelHouse.isSelect()) {
					csid = hotelHouse.getCs_id();
					sb.append(hotelHouse.getHouseguid());
					sb.append("|");
				}
			}
		}
		// Drops the trailing separator, so "g1|g2|" becomes "g1|g2". At least one house must be
		// selected, otherwise substring(0, -1) throws and handleMessage prints it without sending.
		String houseguid = sb.toString().substring(0, sb.toString().length() - 1);
		pojo.setCs_id(csid);
		pojo.setHouseguid(houseguid);
		pojo.setLiveStartTime(activity.getRuzhuDateStr());
		pojo.setLiveEndTime(activity.getLidianDateStr());
	}
}
