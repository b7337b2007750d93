/*
 * Process-wide Application that starts JPush, keeps itself in a static field, and opens the
 * private "sp_bluetooth_information" preferences. It fills KqzConstant's static slots with shared
 * objects: the context, an AMap location client, a Volley queue, an image loader built on that
 * queue, and a registered WeChat API. The other methods read and write bluetooth-lock data and
 * plain strings in those preferences. getApplication() returns null and the preference methods
 * cannot work until onCreate has run.
 */
package com.garvelin.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.android.volley.toolbox.Volley;
import com.c.a.b_2;
import com.garvelin.domain.HouseEntity;
import com.garvelin.util.KqzConstant;
import com.garvelin.volley.BitmapCache;
import com.garvelin.volley.KqzImageLoader;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class GarvelinApplication extends Application {
	private static GarvelinApplication application;
	private SharedPreferences mSharedPreferences;
	private boolean isshowOpen;

	@Override
	public void onCreate() {
		super.onCreate();

		/*** 极光推送 */
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		application = this;
		mSharedPreferences = getSharedPreferences("sp_bluetooth_information", MODE_PRIVATE);
		init();

	}

	private void init() {
		/*** 集成地图 */
		KqzConstant.context = getApplicationContext();
		KqzConstant.locationClient = new AMapLocationClient(KqzConstant.context);
		KqzConstant.requestQueue = Volley.newRequestQueue(KqzConstant.context);
		KqzConstant.imageLoader = new KqzImageLoader(KqzConstant.requestQueue, new BitmapCache());
		KqzConstant.imageLoader.setCONNEXT_TYPE(1);
		
		KqzConstant.weiChatApi = WXAPIFactory.createWXAPI(KqzConstant.context, null);
		KqzConstant.weiChatApi.registerApp(KqzConstant.weiChartAppId);
		
		b_2.a(KqzConstant.context, b_2.a_2.E_UM_NORMAL);
		b_2.c(true);
		b_2.a(true);
		b_2.b(false);
	}

	/**
	 * Scans the running processes for this process's pid and returns its name, or "" if no entry
	 * matches.
	 */
	private String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";
	}

	/**
	 * Reads back only the lock code, house guid and MAC; a key that is missing comes back as "".
	 */
	public HouseEntity getBlueInformation() {
		HouseEntity entity = new HouseEntity();
		entity.setBlueLockCode(mSharedPreferences.getString("sp_blueLockCode", ""));
		entity.setHouseguid(mSharedPreferences.getString("sp_houseGuid", ""));
		entity.setLock_mac(mSharedPreferences.getString("sp_blueMac", ""));
		return entity;
	}

	public void saveBlueInformation(HouseEntity entity) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// A null or empty lock code is stored as ""; the validity times get the same null-to-""
		// treatment, while the other fields are stored as given.
		if (TextUtils.isEmpty(entity.getBlueLockCode())) {
			editor.putString("sp_blueLockCode", "");
		} else {
			editor.putString("sp_blueLockCode", entity.getBlueLockCode());
		}
		editor.putString("sp_houseGuid", entity.getHouseguid());
		editor.putString("sp_blueMac", entity.getLock_mac());
		editor.putString("sp_houstNo", entity.getFjhStr());
		editor.putString("sp_louceng", entity.getLouceng());
		editor.putString("sp_hymc", entity.getHymc());
		editor.putString("lock_valid_start_time", entity.getLock_valid_start_time() == null ? "" : entity.getLock_valid_start_time());
		editor.putString("lock_valid_end_time", entity.getLock_valid_end_time() == null ? "" : entity.getLock_valid_end_time());
		// commit() writes synchronously, so the values are on disk before this method returns; its
		// boolean result is not checked.
		editor.commit();
	}

	public String getSPValue(String key) {
		return mSharedPreferences.getString(key, "");
	}

	public void setSPValue(String key, String value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static GarvelinApplication getApplication() {
		return application;
	}

	/**
	 * The flag lives only in memory and starts as false in each new process.
	 */
	public boolean isIsshowOpen() {
		return isshowOpen;
	}

	public void setIsshowOpen(boolean isshowOpen) {
		this.isshowOpen = isshowOpen;
	}
}
