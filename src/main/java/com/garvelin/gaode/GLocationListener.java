/*
 * Receives location fixes from the AMap location client. On a fix with error code 0, it stores
 * latitude, longitude, city, road and district as strings through the application's setSPValue,
 * under the key constants below. Whatever the outcome, including a null or failed fix, the
 * location object is then forwarded to the handler given at construction, as a message whose what
 * is 10, so that handler must accept a null obj.
 */
package com.garvelin.gaode;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.garvelin.main.GarvelinApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 高德地图定位监听
 */
public class GLocationListener implements AMapLocationListener {
	//保存的经度key
    public static String LNG_KEY = "LNG_KEY";
    //保存的纬度key
    public static String LAT_KEY = "LAT_KEY";
    //保存的市key
    public static String CITY_KEY = "CITY_KEY";
    //保存的街道key
    public static String ROAD_KEY = "ROAD_KEY";
    //保存的区域key
    public static String DISTRICT_KET = "DISTRICT_KET";
	/**
	 * Target of every forwarded location; it is supplied once at construction and used on each
	 * callback.
	 */
	private Handler handler;

	public GLocationListener(Handler handler) {
		this.handler = handler;
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			if (location.getErrorCode() == 0) {
				//定位方式（可能是GPS、网络等方式定位
				location.getLocationType();
				//获取纬度
				location.getLatitude();
				//获取经度
				location.getLongitude();
				//获取精度信息
				location.getAccuracy();
				//定位时间
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date(location.getTime()));
				//获取地址
				location.getAddress();
				//获取国别
				location.getCountry();
				//获取省份
				location.getProvince();
				//获取城市
				location.getCity();
				//获取城区
				location.getDistrict();
				//获取街道信息
				location.getRoad();
				//获取城市编码
				location.getCityCode();
				//获取地区编码
				location.getAdCode();
				// Each value is turned into text with + "", so a null city, road or district is
				// stored as the text "null". An exception from one save skips the saves after it,
				// but it is printed and the message below is still sent.
				try {
					//保存纬度
					GarvelinApplication.getApplication().setSPValue(LAT_KEY, location.getLatitude() + "");
					//保存经度
					GarvelinApplication.getApplication().setSPValue(LNG_KEY, location.getLongitude() + "");
					//保存市
					GarvelinApplication.getApplication().setSPValue(CITY_KEY, location.getCity() + "");
					//保存街道信息
					GarvelinApplication.getApplication().setSPValue(ROAD_KEY, location.getRoad() + "");
					//保存地区
					GarvelinApplication.getApplication().setSPValue(DISTRICT_KET, location.getDistrict() + "");
				} catch (Exception e) {
					e
							.printStackTrace();
					}
			} else {
				// Failed fixes are only logged; no stored value is touched, so the values saved
				// from the last good fix stay in place.
				Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
			}
		}
		Message msg = new Message();
		msg.what = 10;
		msg.obj = location;
		handler.sendMessage(msg);
	}
	
}
