/*
 * Plans a route between the user's stored position and a target passed in the arguments, in one of
 * three modes. init reads both points, prepares one shared SerchRoutPlan with flag 1 and wires
 * three mode buttons. Each tap sets the flag (1 for the driver image, 2 for bus, 3 for walk) and
 * posts message 1 with that plan to GRoutPlanHandler; the first request is posted once the map has
 * loaded. Results come back as RoutPlanResult events through EventBus and are forwarded to the
 * same handler as message 2. The fragment registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.garvelin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.garvelin.gaode.AMapUtil;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.gaode.GRoutPlanHandler;
import com.garvelin.gaode.GRoutPlanResultListener;
import com.garvelin.gaode.RoutPlanResult;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

@SuppressLint({ "InflateParams", "Registered", "DefaultLocale" })
public class MapRoutPlanFragment extends Fragment {

	private RouteSearch routeSearch;

	private LatLonPoint startLatLongPoint;

	private LatLonPoint endLatLongPoint;

	private AMap mMap;

	private String startCity = "深圳";
	
	private RoutPlanView routPlanView;
	
	private TextureMapView mapView;

	private LinearLayout mainLayout;
	
	// Receives every request (what 1) and every result (what 2) from this fragment. It is built
	// with a reference to the fragment.
	private GRoutPlanHandler handler;
	
	// A single instance shared by every request message. Its flag starts at 1, matching the driver
	// button that onMapLoaded marks selected.
	private SerchRoutPlan routPlan;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.map_rout_plan_fragment_activity, container, false);
		
		mapView = (TextureMapView) mainLayout.findViewById(R.id.rout_plan_map);
		// The map view must receive onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
		//初始化地图控制器对象
		mMap = null;
		if (mMap == null) {
			mMap = mapView.getMap();
		} else if (mainLayout.getParent() != null) {
			ViewGroup mground = (ViewGroup) mainLayout.getParent();
			mground.removeView(mainLayout);
		}
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void init() {
		
		routPlanView=new  RoutPlanView();
		
		//路线规划结果监听主线程Handler
		handler=new GRoutPlanHandler(this);
		
		//路线规划查询实例
		routeSearch = new RouteSearch(this.getActivity());
		
		//路线规划监听器
		GRoutPlanResultListener result = new GRoutPlanResultListener();
		
		//设置路线规划监听器
		routeSearch.setRouteSearchListener(result);
		
		
		//========================TextView初始化========================
		routPlanView.driverText=(TextView) mainLayout.findViewById(R.id.driver_rouplan_text);
		routPlanView.driverImage=(ImageView) mainLayout.findViewById(R.id.driver_rouplan_image);
		// The three mode labels start INVISIBLE, and this class never shows them again.
		routPlanView.driverText.setVisibility(View.INVISIBLE);
		
		routPlanView.busText=(TextView) mainLayout.findViewById(R.id.bus_rouplan_text);
		routPlanView.busImage=(ImageView) mainLayout.findViewById(R.id.bus_rouplan_image);
		routPlanView.busText.setVisibility(View.INVISIBLE);
		
		routPlanView.walkText=(TextView) mainLayout.findViewById(R.id.walk_rouplan_text);
		routPlanView.walkImage=(ImageView) mainLayout.findViewById(R.id.walk_rouplan_image);
		routPlanView.walkText.setVisibility(View.INVISIBLE);
        
		//===============================================
		routPlan=new SerchRoutPlan();
		
        // The start comes from the stored latitude and longitude strings, the end from the
        // arguments. parseDouble throws on a missing or non-numeric value. The exception is
        // printed, either point may stay null, and no route request is sent while one is null.
        try {
			String laString = GarvelinApplication.getApplication().getSPValue(GLocationListener.LAT_KEY);
			String lngString = GarvelinApplication.getApplication().getSPValue(GLocationListener.LNG_KEY);
			double myLat = Double.parseDouble(laString);
			double myLng = Double.parseDouble(lngString);
			LatLng MY_POSITION = new LatLng(myLat, myLng);
			double lat = this.getArguments().getDouble(GLocationListener.LAT_KEY);
			double lng = this.getArguments().getDouble(GLocationListener.LNG_KEY);
			LatLng XIAN = new LatLng(lat, lng);
			startLatLongPoint = AMapUtil.convertToLatLonPoint(MY_POSITION);
			endLatLongPoint=AMapUtil.convertToLatLonPoint(XIAN);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        
        // These may store null points if the parsing above failed. The click and map-load paths
        // check the fields before sending anything.
        routPlan.setFlag(1);
        routPlan.setStartPoint(startLatLongPoint);
        routPlan.setEndPoint(endLatLongPoint);
		
		//路线设置按钮
		routPlanView.driverImage.setOnClickListener(new ButtonOnclick());
		routPlanView.busImage.setOnClickListener(new ButtonOnclick());
		routPlanView.walkImage.setOnClickListener(new ButtonOnclick());
		
		mMap.setOnMapLoadedListener(new MapLoaded());
		
		// Registration comes after handler is built, so onEventMainThread never forwards to a null
		// handler.
		EventBus.getDefault().register(this);
	}
	
	// EventBus calls this on the main thread for each posted RoutPlanResult while the fragment is
	// registered. The event is wrapped as message 2 and left to GRoutPlanHandler.
	public void onEventMainThread(RoutPlanResult event) { 
		Message msg=new Message();
		msg.what=2;
		msg.obj=event;
		handler.sendMessage(msg);
	}
	
	// Flag values are 1 for driver, 2 for bus and 3 for walk. Exactly one image is selected after
	// each tap on one of them.
	class ButtonOnclick implements OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.driver_rouplan_image:
				routPlanView.driverImage.setSelected(true);
				routPlanView.busImage.setSelected(false);
				routPlanView.walkImage.setSelected(false);
				routPlan.setFlag(1);
				break;
			case R.id.bus_rouplan_image:
				routPlan.setFlag(2);
				routPlanView.busImage.setSelected(true);
				routPlanView.driverImage.setSelected(false);
				routPlanView.walkImage.setSelected(false);
				break;
			case R.id.walk_rouplan_image:
				routPlan.setFlag(3);
				routPlanView.walkImage.setSelected(true);
				routPlanView.busImage.setSelected(false);
				routPlanView.driverImage.setSelected(false);
				break;
			}
			// Every tap with both points set sends a fresh request, even one on the mode already selected. The same
			// routPlan instance goes into every message, so a later flag change is seen by any
			// message still queued.
			routPlan.setStartPoint(startLatLongPoint);
			routPlan.setEndPoint(endLatLongPoint);
			if (startLatLongPoint == null || endLatLongPoint == null) {
				return;
			}
			Message msg=new Message();
			msg.what=1;
		    msg.obj=routPlan;
			handler.sendMessage(msg);
		}
	}
	
	// Once the map is ready, this sends the first request with the default flag 1 and marks the
	// driver image selected to match. If either point is null, no request goes out, but the
	// selection and zoom settings still apply.
	public class MapLoaded implements AMap.OnMapLoadedListener {

		@Override
		public void onMapLoaded() {
			if (startLatLongPoint != null && endLatLongPoint != null) {
				Message msg=new Message();
				msg.what=1;
			    msg.obj=routPlan;
				handler.sendMessage(msg);
			}
			routPlanView.driverImage.setSelected(true);
			mMap.getUiSettings().setZoomControlsEnabled(false);
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Unregistering stops EventBus from delivering results to a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	public RouteSearch getRouteSearch() {
		return routeSearch;
	}

	public void setRouteSearch(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	
	public AMap getmMap() {
		return mMap;
	}

	public void setmMap(AMap mMap) {
		this.mMap = mMap;
	}
	
	// Plain holder for the three mode labels and images that init fills in.
	class RoutPlanView{
		TextView driverText;
		ImageView driverImage;
		TextView busText;
		ImageView busImage;
		TextView walkText;
		ImageView walkImage;
	}
	// Carries the mode flag and both endpoints to GRoutPlanHandler as a message obj. The flag is
	// 1, 2 or 3, as set by the buttons.
	public class SerchRoutPlan implements Serializable{
		
		private int flag;

		private LatLonPoint startPoint;

		private LatLonPoint endPoint;

		public int getFlag() {
			return flag;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public LatLonPoint getStartPoint() {
			return startPoint;
		}

		public void setStartPoint(LatLonPoint startPoint) {
			this.startPoint = startPoint;
		}

		public LatLonPoint getEndPoint() {
			return endPoint;
		}

		public void setEndPoint(LatLonPoint endPoint) {
			this.endPoint = endPoint;
		}
		
	}
}
