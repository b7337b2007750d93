/*
 * Shows a navigation map view for a trip from a start point kept in the application's stored
 * preferences to an end point passed in the launching intent. onCreate inflates the layout, binds
 * the map view and forwards the lifecycle to it, then init builds the two coordinates. init also
 * wraps each coordinate in a one-element list, starts the speech controller and registers
 * listeners that receive this activity. onResume resets the lists, onPause stops navigation, and
 * onDestroy also releases the navigator and speech controller.
 */
package com.garvelin.activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.gaode.NaviMapListener;
import com.garvelin.gaode.NaviMapViewListener;
import com.garvelin.gaode.TTSController;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

public class NaviMapActivity extends BaseActivity {

	private AMapNaviView mAMapNaviView;
	private AMapNavi mAMapNavi;
	private TTSController mTtsManager;
	/**
	 * Nothing in this class assigns it, so it stays null unless its setter is called.
	 */
	List<NaviLatLng> mWayPointList;
	NaviLatLng mEndLatlng = null;
	NaviLatLng mStartLatlng = null;

	public AMapNaviView getmAMapNaviView() {
		return mAMapNaviView;
	}

	public void setmAMapNaviView(AMapNaviView mAMapNaviView) {
		this.mAMapNaviView = mAMapNaviView;
	}

	public AMapNavi getmAMapNavi() {
		return mAMapNavi;
	}

	public void setmAMapNavi(AMapNavi mAMapNavi) {
		this.mAMapNavi = mAMapNavi;
	}

	public TTSController getmTtsManager() {
		return mTtsManager;
	}

	public void setmTtsManager(TTSController mTtsManager) {
		this.mTtsManager = mTtsManager;
	}

	public List<NaviLatLng> getmStartList() {
		return mStartList;
	}

	public void setmStartList(List<NaviLatLng> mStartList) {
		this.mStartList = mStartList;
	}

	public List<NaviLatLng> getmEndList() {
		return mEndList;
	}

	public void setmEndList(List<NaviLatLng> mEndList) {
		this.mEndList = mEndList;
	}

	public List<NaviLatLng> getmWayPointList() {
		return mWayPointList;
	}

	public void setmWayPointList(List<NaviLatLng> mWayPointList) {
		this.mWayPointList = mWayPointList;
	}

	/**
	 * Created with the object, so they exist before init runs; after init each holds exactly one
	 * point.
	 */
	List<NaviLatLng> mStartList = new ArrayList<NaviLatLng>();
	List<NaviLatLng> mEndList = new ArrayList<NaviLatLng>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basic_navi);
		mAMapNaviView = (AMapNaviView)findViewById(R.id.navi_view);
		mAMapNaviView.onCreate(savedInstanceState);
		// A missing bundle or an unparsable stored coordinate is caught and printed, so the screen
		// still opens, but later fields may remain null.
		try {
			init();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	private void init() {
			// getBundleExtra yields null when the extra is absent, and the next line then throws;
			// an absent key in a present bundle yields 0.0.
			Bundle bundle = this.getIntent().getBundleExtra("locationBundle");
			double mEndLAT = bundle.getDouble(GLocationListener.LAT_KEY);
			double mEndLNG = bundle.getDouble(GLocationListener.LNG_KEY);
			String lat=GarvelinApplication.getApplication().getSPValue(GLocationListener.LAT_KEY);
			String lng=GarvelinApplication.getApplication().getSPValue(GLocationListener.LNG_KEY);
			// parseDouble throws on null or non-numeric text such as "abc", so the start point is
			// never built from a bad value.
			double mStartLAT =Double.parseDouble(lat);
			double mStartLNG = Double.parseDouble(lng);

			mEndLatlng = new NaviLatLng(mEndLAT, mEndLNG);
			mStartLatlng = new NaviLatLng(mStartLAT, mStartLNG);

			mStartList.add(mStartLatlng);
			mEndList.add(mEndLatlng);
		mTtsManager = TTSController.getInstance(this);
		mTtsManager.init();
		mTtsManager.startSpeaking();
		mAMapNavi = AMapNavi.getInstance(getApplicationContext());
		mAMapNavi.setAMapNaviListener(new NaviMapListener(this));
		mAMapNaviView.setAMapNaviViewListener(new NaviMapViewListener(this));
		mAMapNavi.setAMapNaviListener(mTtsManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAMapNaviView.onResume();
		// Clearing before re-adding keeps one point per list across repeated resumes; if init
		// failed before building both points, the lists are left untouched.
		if (mStartLatlng != null && mEndLatlng != null) {
			mStartList.clear();
			mEndList.clear();
			mStartList.add(mStartLatlng);
			mEndList.add(mEndLatlng);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAMapNaviView.onPause();
		// Null when init threw before obtaining the navigator instance.
		if (mAMapNavi != null) {
			mAMapNavi.stopNavi();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAMapNaviView.onDestroy();
		if (mAMapNavi != null) {
			mAMapNavi.stopNavi();
			mAMapNavi.destroy();
		}
		// Null when init threw before getting the speech controller.
		if (mTtsManager != null) {
			mTtsManager.destroy();
		}
	}

}
