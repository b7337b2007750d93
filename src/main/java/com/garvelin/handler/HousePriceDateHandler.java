/*
 * Requests the map of dates to room prices for the calendar screen. On what 1 it fills the
 * DayInfoModel from msg.obj with the house guid, today's date as the start and the activity's end
 * date, then sends those three fields.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.activity.HotelCalenderPriceActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.model.DayInfoModel;
import com.garvelin.volley.KquRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/***
 * 获取日期和房间价格的键值对
 *
 */
public class HousePriceDateHandler extends BaseHandler{
    
    private HotelCalenderPriceActivity activity;
    
    public HousePriceDateHandler(HotelCalenderPriceActivity activity) {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (1==msg.what) {
            // The cast and the date formatting sit outside the try, so an exception thrown there
            // is not caught in this method.
            DayInfoModel obj=(DayInfoModel) msg.obj;
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            // The start is the device's current day, formatted as yyyy-MM-dd in the default time
            // zone, so the range always begins at the day the message is handled.
            String star = dfs.format(calendar.getTime());
            try {
                BaseEncoder encoder=new CommonEncoder();
                obj.setHouseGuid(activity.getHouseguid());
                obj.setStartDate(star);
                obj.setEndDate(activity.getTimeend());
                obj.setUrl(CommonURL.getHousePriceDateUrl);
                String data="houseGuid,startDate,endDate";
                String[] params=data.split(",");
                KquRequest request = encoder.getRequest(obj,params);
                request.httpRequest(request.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
