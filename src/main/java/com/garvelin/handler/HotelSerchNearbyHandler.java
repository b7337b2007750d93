/*
 * Runs the nearby hotel search. A location fix (message 10) fills the shared search model with
 * page 1 and fixed size and radius and queues message 1, which sends the search. Message 2 appends
 * the returned page to the activity's list. Every message first passes checkMsg, and a failure
 * stops loading and refresh and shows the error.
 */
package com.garvelin.handler;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.garvelin.activity.HotelSrchNearbyActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.domain.HotelNearby;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.HotelSerchNearbyEncoder;
import com.garvelin.error.ApiException;
import com.garvelin.model.HotelNearbyModel;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import java.util.List;

public class HotelSerchNearbyHandler extends BaseHandler {

	private HotelSrchNearbyActivity activity;

	public HotelSerchNearbyHandler(HotelSrchNearbyActivity act) {
		activity = act;

	}

	@Override
	public void handleMessage(Message msg) {
		// A location message carries an AMapLocation, not a BaseModel, so checkMsg reports 100 for
		// it and code 10 always reaches its branch.
		ApiException he = super.checkMsg(msg);
		if (he.getCode() != 100) {
			activity.cancelLoading();
			activity.getPullListView().onRefreshComplete();

			GarvelinUtil.showMessage(activity, he.getMessage());
		} else {
			if (1 == msg.what) {
				try {
					BaseEncoder enc = new HotelSerchNearbyEncoder();
					HotelNearbyModel pojo = (HotelNearbyModel) msg.obj;
					pojo.setUrl(CommonURL.hotelSerchUrl);
					pojo.setFlag(activity.flag);

					KquRequest kqurequest = enc.getRequest(pojo,
							"flag,city,lng,lat,liveStartTime,liveEndTime,priceStart,priceEnd,hotelStar,pageNo,pageSize,keywords,radius,zhongdian,sort,seq"
									.split(","));
					kqurequest.httpRequest(kqurequest.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (2 == msg.what) {
				try {

					resultRefresh(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Placed outside the try so the pull-to-refresh ends even when appending the
				// result throws.
				activity.getPullListView().onRefreshComplete();
			} else if (10 == msg.what) {
				AMapLocation result = (AMapLocation) msg.obj;
				double lat = result.getLatitude();
				double longt = result.getLongitude();
				HotelNearbyModel pojo = activity.getNearbyModel();
				// Reuses the activity's model so fields already set on it survive; a new one is
				// stored back so later pages share it.
				if (null == pojo) {
					pojo = new HotelNearbyModel();
					activity.setNearbyModel(pojo);
				}
				Message m = new Message();
				m.what = 1;
				pojo.setPageNo(1);
				pojo.setPageSize(KqzConstant.requestSize);
				pojo.setLat(lat);
				pojo.setLng(longt);
				pojo.setRadius(KqzConstant.requestRadius);
				m.obj = pojo;
				// Queued rather than handled inline, so the search runs on a later pass of this
				// handler's looper.
				HotelSerchNearbyHandler.this.sendMessage(m);
			}
		}
	}

	private void resultRefresh(Message msg) {

		HotelNearbyModel result = (HotelNearbyModel) msg.obj;
		List<HotelNearby> list = result.getResult();

		activity.setTitleRemark(result);
		// Appends this page; a pull-down has already cleared the list before asking for page 1.
		activity.getHotels().addAll(list);
		activity.getNearbyAdapter().notifyDataSetChanged();

	}
}
