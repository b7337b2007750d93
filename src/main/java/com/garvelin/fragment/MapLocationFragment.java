/*
 * Shows one map marker for a place passed in the fragment arguments and centres the map on it once
 * the map has loaded. onCreateView creates the TextureMapView with the saved state, takes its AMap
 * and runs init. init builds the marker from an inflated layout labelled with the hotel name from
 * the arguments and a district-plus-road string read through getSPValue. The lifecycle callbacks
 * pass pause, resume, save and destroy on to the map view, which it needs to manage its own
 * rendering.
 */
package com.garvelin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

@SuppressLint("InflateParams")
public class MapLocationFragment extends Fragment {

	private SupportMapFragment locationFragment;

	private LatLng XIAN;

	private AMap mMap;
	
	private TextureMapView mapView;

	private LinearLayout mainLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.map_fragment_activity, container, false);
		mapView = (TextureMapView) mainLayout.findViewById(R.id.text_map_view);
		// The map view must receive onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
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

		MarkerOptions options = new MarkerOptions();
		View locationMap = LayoutInflater.from(this.getActivity()).inflate(
				R.layout.location_map_marker, null);

		TextView districtRoadText = (TextView) locationMap
				.findViewById(R.id.district_road_text);

		TextView locationText = (TextView) locationMap
				.findViewById(R.id.hotel_name);

		try {
			// Bundle.getDouble yields 0.0 for an absent key, so missing coordinates put the marker
			// at 0,0. A null arguments bundle throws here; the exception is printed and the marker
			// position is left unset.
			double lat = this.getArguments().getDouble(GLocationListener.LAT_KEY);
			double lng = this.getArguments().getDouble(GLocationListener.LNG_KEY);
			XIAN = new LatLng(lat, lng);
			String hotelName=this.getArguments().getString("hotelName");
			locationText.setText(hotelName);
			String disctrString = GarvelinApplication.getApplication()
					.getSPValue(GLocationListener.DISTRICT_KET);
			String roadString = GarvelinApplication.getApplication()
					.getSPValue(GLocationListener.ROAD_KEY);
			// The two stored strings are joined with no separator.
			districtRoadText.setText(disctrString + roadString);
			options.position(XIAN);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		// fromView snapshots the inflated layout as a bitmap, so both labels must be filled before
		// this line; later text changes would not show on the marker.
		options.icon(BitmapDescriptorFactory.fromView(locationMap));
		
		
		Marker marker = mMap.addMarker(options);
		marker.showInfoWindow();
		mMap.getUiSettings().setZoomControlsEnabled(false);
		// The camera only moves after the map reports that it has loaded; see MapLoaded.
		mMap.setOnMapLoadedListener(new MapLoaded());
	}

	public class MapLoaded implements AMap.OnMapLoadedListener {

		@Override
		public void onMapLoaded() {
			// Centres on the marker position at zoom level 15.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(XIAN, 15));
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
	}

	public SupportMapFragment getLocationFragment() {
		return locationFragment;
	}

	public void setLocationFragment(SupportMapFragment locationFragment) {
		this.locationFragment = locationFragment;
	}
	
}
