/*
 * Shows a titled map screen by placing a MapLocationFragment in map_frame_layout, with a hotel
 * name and a fixed latitude and longitude passed as its arguments. The back icon finishes the
 * activity.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.fragment.MapLocationFragment;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.main.R;

/**
 * 入住地图：在地图上标出入住的酒店
 */
public class RuzhuMapActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_title;
	private ImageView img_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhumap);

		initView();
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);

		txt_title.setText("入住地图");
		img_back.setOnClickListener(this);

		// 酒店名称和坐标，地图的标记显示酒店名称
		Bundle bundle = new Bundle();
		// These three keys are the argument keys handed to the fragment, so their names must match
		// what MapLocationFragment reads.
		bundle.putString("hotelName", "海云天酒店");
		bundle.putDouble(GLocationListener.LAT_KEY, 22.529736);
		bundle.putDouble(GLocationListener.LNG_KEY, 114.069241);
		MapLocationFragment fragment = new MapLocationFragment();
		fragment.setArguments(bundle);
		// After a configuration change the fragment manager restores the earlier fragment into the
		// container. A new one is added only when the container is empty, so two maps never stack.
		if (getSupportFragmentManager().findFragmentById(R.id.map_frame_layout) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.map_frame_layout, fragment).commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back icon is the only view given this listener.
		case R.id.img_back:
			finish();
			break;
		}
	}

}
