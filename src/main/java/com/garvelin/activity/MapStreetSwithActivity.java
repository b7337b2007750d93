/*
 * Shows either a map fragment or a street-view fragment in one frame, chosen by the "mapStype" int
 * extra. The "bunld" bundle extra is handed to that fragment as its arguments.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.fragment.MapLocationFragment;
import com.garvelin.fragment.MapStreetFragment;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

/**
 * 地图、街景公用Activity
 */
public class MapStreetSwithActivity extends BaseActivity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_street_swicth_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化ui
	private void init() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.map_header);
		ImageView backImage = (ImageView) layout.findViewById(R.id.img_back);
		TextView titleText = (TextView) layout.findViewById(R.id.header_title);
		backImage.setOnClickListener(new BackListener(this)); // 返回事件监听
		// The value defaults to 1, the map, when the extra is missing. Any value other than 1 or 2
		// leaves the frame empty and the title unchanged.
		int mapTag = getIntent().getIntExtra("mapStype", 1);
		FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
		switch (mapTag) {
		case 1:
			titleText.setText("地图");
			try {
				MapLocationFragment mapFragment = new MapLocationFragment();
				Bundle b = getIntent().getBundleExtra("bunld");
				mapFragment.setArguments(b);
				// The fragment is only added when the frame is empty. On recreation the fragment
				// manager restores the earlier fragment, so no second copy is stacked on top.
				if (getSupportFragmentManager().findFragmentById(R.id.map_frame_layout) == null) {
					transaction.add(R.id.map_frame_layout, mapFragment).commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			titleText.setText("街景");
			try {
				MapStreetFragment streetFragment = new MapStreetFragment();
				Bundle b = getIntent().getBundleExtra("bunld");
				streetFragment.setArguments(b);
				if (getSupportFragmentManager().findFragmentById(R.id.map_frame_layout) == null) {
					transaction.add(R.id.map_frame_layout, streetFragment)
							.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

	}
	
}
