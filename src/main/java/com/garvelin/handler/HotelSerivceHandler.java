/*
 * Builds and sends the hotel detail request for a room's service info, taking the csId from a room
 * detail fragment on what 1 or from a search detail activity on what 2. Each branch fills the
 * HotelSerivceModel passed in msg.obj, sets the URL and csId, and passes only the csId name to the
 * encoder.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.activity.HotelSerchDetailActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.HotelSerchNearbyEncoder;
import com.garvelin.fragment.HotelRoomDetailFragment;
import com.garvelin.model.HotelSerivceModel;
import com.garvelin.volley.KquRequest;

/**
 * 详情里服务相关联的handler
 * 
 */
public class HotelSerivceHandler  extends BaseHandler{
	
	/**
	 * Only the owner given to the constructor is set and the other field stays null, so each owner
	 * may post only its own message code.
	 */
	private HotelSerchDetailActivity activity;
    private HotelRoomDetailFragment fragment;
	
	public HotelSerivceHandler(HotelRoomDetailFragment fragment){
		this.fragment=fragment;
	}
	public HotelSerivceHandler(HotelSerchDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Code 1 reads the csId from the fragment, so it needs the fragment constructor.
		if (1==msg.what) {
			try {
				BaseEncoder encoder=new HotelSerchNearbyEncoder();
				HotelSerivceModel obj=(HotelSerivceModel) msg.obj;
				obj.setUrl(CommonURL.getHotelDetailForHouseDetailUrl);
				obj.setCsId(fragment.getCsid());
				// Splitting "csId" on commas gives a one-element array, the list of field names
				// handed to the encoder with the model.
				String data="csId";
				String[] params=data.split(",");
				KquRequest request = encoder.getRequest(obj,params);
				request.httpRequest(request.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(2==msg.what){
			try {
                BaseEncoder encoder=new HotelSerchNearbyEncoder();
                HotelSerivceModel obj=(HotelSerivceModel) msg.obj;
                obj.setUrl(CommonURL.getHotelDetailForHouseDetailUrl);
                obj.setCsId(activity.getCsid());
                String data="csId";
                String[] params=data.split(",");
                KquRequest request = encoder.getRequest(obj,params);
                request.httpRequest(request.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

}
