/*
 * Shows a street-view panorama at the coordinates passed in the fragment arguments. onCreateView
 * inflates the layout and runs init, which takes the panorama from its view, moves it to the
 * argument latitude and longitude and turns on panning gestures. Any exception there is printed,
 * and the layout is still returned.
 */
package com.garvelin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvelin.gaode.GLocationListener;
import com.garvelin.main.R;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanorama;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView;

@SuppressLint("InflateParams")
public class MapStreetFragment extends Fragment {

	private LinearLayout mainLayout;

	private StreetViewPanoramaView mPanoramaView;

	private StreetViewPanorama mPanorama;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.map_street_fragment,
				container, false);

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
		mPanoramaView = (StreetViewPanoramaView) mainLayout.findViewById(R.id.panorama_view);
		mPanorama =	mPanoramaView.getStreetViewPanorama();
		// getDouble yields 0.0 for an absent key. A null arguments bundle throws instead;
		// onCreateView catches that, and the panorama is left unpositioned.
		double lat = this.getArguments().getDouble(GLocationListener.LAT_KEY);
	    double lng = this.getArguments().getDouble(GLocationListener.LNG_KEY);
	    mPanorama.setPosition(lat, lng, 500);
	    mPanorama.setPanningGesturesEnabled(true);

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
