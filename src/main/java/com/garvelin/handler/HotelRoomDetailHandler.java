/*
 * Answers message 1 by filling a house detail model with the fragment's house id, dates and csid
 * and sending it as a GET request; other codes are ignored.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.HotelSerchNearbyEncoder;
import com.garvelin.fragment.HotelRoomDetailFragment;
import com.garvelin.model.HouseDetailModel;
import com.garvelin.volley.KquRequest;

public class HotelRoomDetailHandler extends BaseHandler {
	private HotelRoomDetailFragment fragment;

	public HotelRoomDetailHandler(HotelRoomDetailFragment act) {
		fragment = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// No checkMsg call is made here, so the model is sent whatever error state msg.obj
		// carries.
		if (1 == msg.what) {
			try {
				// Uses the nearby-search encoder rather than CommonEncoder.
				BaseEncoder enc = new HotelSerchNearbyEncoder();
				HouseDetailModel pojo = (HouseDetailModel) msg.obj;
				pojo.setUrl(CommonURL.getSingleHouseDetailUrl);
				pojo.setHouseGuid(fragment.getHouseGuid());
				pojo.setLiveStartTime(fragment.getRuzhuDate());
				pojo.setLiveEndTime(fragment.getLidianDate());
				pojo.setCsId(fragment.getCsid());
				KquRequest kqurequest = enc.getRequest(pojo, "csId,liveStartTime,liveEndTime,houseGuid".split(","));
				kqurequest.setMethod(com.android.volley.Request.Method.GET);
				kqurequest.httpRequest(kqurequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
