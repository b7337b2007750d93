/*
 * Sends the single-hotel detail request for HotelInforActivity when it receives what 1. It copies
 * the hotel id and the two stay dates from the activity's fields into the HotelNearbyInfoModel
 * passed in msg.obj. Other codes are ignored, and neither the super call nor checkMsg runs here.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.activity.HotelInforActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.HotelSerchNearbyEncoder;
import com.garvelin.model.HotelNearbyInfoModel;
import com.garvelin.volley.KquRequest;

public class HoteldetailHandler extends BaseHandler{
    
    private HotelInforActivity activity;
    
    public HoteldetailHandler(HotelInforActivity activity) {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (1==msg.what) {
            try {
                BaseEncoder encoder=new HotelSerchNearbyEncoder();
                HotelNearbyInfoModel obj=(HotelNearbyInfoModel) msg.obj;
                obj.setUrl(CommonURL.getsinglehoteldetailUrl);
                obj.setCsId(activity.cs_id);
                obj.setLiveStartTime(activity.ruzhuTime);
                obj.setLiveEndTime(activity.lidianime);
                // The filter fields are reset to empty strings, so the request names every filter
                // but carries no filter value.
                obj.setZhongdian("");
                obj.setBedType("");
                obj.setBreakfast("");
                obj.setScore("");
                obj.setLandscape("");
                obj.setStyle("");
                obj.setHouseType("");
                obj.setBroadband("");
                // Eleven comma-separated names give an eleven-element array, and each one names a
                // model field set just above.
                String data="csId,liveStartTime,liveEndTime,bedType,breakfast,score,landscape,style,houseType,broadband,zhongdian";
                String[] params=data.split(",");
                KquRequest request = encoder.getRequest(obj,params);
                // Uses method code 0, like the other handlers' lock and key requests.
                request.setMethod(0);
                request.httpRequest(request.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
