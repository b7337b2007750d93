/*
 * Shows a place on a map with a header title, and lets the user switch the shared frame between a
 * map, a street view and a route plan, then open navigation. The hotel name and latitude/longitude
 * extras are turned into one Bundle. That Bundle is handed to all three fragments and later to
 * NaviMapActivity. Two button listeners each keep their own toggle state and replace the fragment
 * in the frame.
 */
package com.garvelin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.fragment.MapLocationFragment;
import com.garvelin.fragment.MapRoutPlanFragment;
import com.garvelin.fragment.MapStreetFragment;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

public class LocationMapActivity extends BaseActivity {
	/**
	 * Shared arguments object given to every fragment and to the navigation intent.
	 */
	private Bundle bunld;
	private MapLocationFragment locationFragment;// 地图
	private MapStreetFragment streetFragment;// 实景
	private MapRoutPlanFragment routPlanFragment;// 路线规划
	private FragmentTransaction fragmentTransaction;
	private TextView routPlanText;// 路线规划
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_map_activity);
		try {
			// Any exception from init is printed and swallowed, which can leave the screen partly
			// set up.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.map_header);
		TextView title = (TextView) layout.findViewById(R.id.header_title);
		ImageView backImage = (ImageView) layout.findViewById(R.id.img_back);
		backImage.setOnClickListener(new BackListener(this));
		String hotelName = "";
		try {
			// A missing extra makes hotelName null, and that null is what goes into the shared
			// bundle.
			hotelName = getIntent().getStringExtra("hotelName");
			title.setText(hotelName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 加载地图
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// An absent extra leaves "0", but an empty string is replaced below: absent lat gives 0.0,
		// while "" gives 22.529736.
		String lat = "0";
		if (getIntent().getStringExtra(GLocationListener.LAT_KEY) != null) {
			lat = getIntent().getStringExtra(GLocationListener.LAT_KEY);
		}
		String lng = "0";
		if (getIntent().getStringExtra(GLocationListener.LNG_KEY) != null) {
			lng = getIntent().getStringExtra(GLocationListener.LNG_KEY);
		}
		if (lat.length() <= 0) {
			lat = "22.529736";
		}
		if (lng.length() <= 0) {
			lng = "114.069241";
		}
		bunld = new Bundle();
		bunld.putString("hotelName", hotelName);
		// parseDouble throws on non-numeric text; that exception ends init before the map fragment
		// is added.
		bunld.putDouble(GLocationListener.LAT_KEY, Double.parseDouble(lat));
		bunld.putDouble(GLocationListener.LNG_KEY, Double.parseDouble(lng));
		locationFragment = new MapLocationFragment();
		locationFragment.setArguments(bunld);
		// Adds the map only when the frame is empty, for example when the FragmentManager has not
		// already restored a fragment there after recreation.
		if (getSupportFragmentManager().findFragmentById(R.id.map_frame_layout) == null) {
			fragmentTransaction.add(R.id.map_frame_layout, locationFragment).commit();
		}
		// 实景
		LinearLayout streetLayout = (LinearLayout) findViewById(R.id.map_street_layout_button);
		TextView streetText = (TextView) findViewById(R.id.map_street_text);
		// 路线
		LinearLayout routPlanLayout = (LinearLayout) findViewById(R.id.map_routplan_layout_button);
		routPlanText = (TextView) findViewById(R.id.map_rout_plan_text);

		streetFragment = new MapStreetFragment();
		routPlanFragment = new MapRoutPlanFragment();
		streetFragment.setArguments(bunld);
		routPlanFragment.setArguments(bunld);
		// Each button gets its own ButtomOnclick instance, so flag and naviflag are tracked
		// separately per button.
		streetLayout.setOnClickListener(new ButtomOnclick());
		routPlanLayout.setOnClickListener(new ButtomOnclick());
	}

	/**
	 * The street button uses only flag and the route button uses only naviflag.
	 */
	class ButtomOnclick implements View.OnClickListener {
		// 实景标志，1：地图实景 2：实景地图
		private int flag = 2;
		// 导航标志，1:路线规划 2：导航
		private int naviflag = 1;

		@SuppressLint("Recycle")
		public void onClick(View v) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			switch (v.getId()) {
			case R.id.map_street_layout_button:
				// The street button alternates: flag 2 shows the street view, flag 1 restores the map.
				if (1 == flag) {
					ft.replace(R.id.map_frame_layout, locationFragment).commit();
					flag = 2;
				} else if (2 == flag) {
					ft.replace(R.id.map_frame_layout, streetFragment).commit();
					flag = 1;
				}
				break;
			case R.id.map_routplan_layout_button:
				// The first tap shows the route-plan fragment and relabels the button. The second
				// tap launches NaviMapActivity and resets the label, while the route plan stays in
				// the frame.
				if (naviflag == 1) {
					routPlanText.setText("导航");
					ft.replace(R.id.map_frame_layout, routPlanFragment).commit();
					naviflag = 2;
				} else if (naviflag == 2) {
					naviflag = 1;
					routPlanText.setText("路线");
					// 跳转导航
					Intent intent = new Intent(LocationMapActivity.this,
							NaviMapActivity.class);
					intent.putExtra("locationBundle", bunld);
					startActivity(intent);
				}
				break;
			}
		}
	}

}
