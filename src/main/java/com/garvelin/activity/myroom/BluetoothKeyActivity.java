/*
 * Shows a Bluetooth key screen: a four-page swipeable guide with a radio-button indicator, plus a
 * status area for the lock key and its valid time range. The status comes from the stored lock
 * code and is refreshed by getBluetooth, both at setup and when a matching EventBus message
 * arrives. The activity is registered with EventBus only between onResume and onPause, so updates
 * arrive only while it is in the foreground. MainView groups the status widgets that getBluetooth
 * changes.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.MessageModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BluetoothKeyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private TextView txt_title;
	private ImageView img_back;
	private ImageView img_right;

	private ViewPager viewPager;
	private ArrayList<View> viewlist;

	/**
	 * Index i is the indicator for pager page i, so the order here must match the order of the
	 * inflated step layouts.
	 */
	private RadioButton[] radiobtns = new RadioButton[4];
	private RadioButton radiobtn1, radiobtn2, radiobtn3, radiobtn4;
	
	public MainView mainView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetoothkey);
		intiView();
	}

	private void intiView() {
		mainView = new MainView();
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewlist = new ArrayList<View>();

		// All four pages are inflated once and kept in viewlist; the adapter adds and removes
		// these same View objects rather than creating new ones.
		LayoutInflater view = getLayoutInflater();
		viewlist.add(view.inflate(R.layout.bluetooth_step1, null));
		viewlist.add(view.inflate(R.layout.bluetooth_step2, null));
		viewlist.add(view.inflate(R.layout.bluetooth_step3, null));
		viewlist.add(view.inflate(R.layout.bluetooth_step4, null));
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(this);

		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_right = (ImageView) findViewById(R.id.img_topRight);
		radiobtn1 = (RadioButton) findViewById(R.id.radiobtn1);
		radiobtn2 = (RadioButton) findViewById(R.id.radiobtn2);
		radiobtn3 = (RadioButton) findViewById(R.id.radiobtn3);
		radiobtn4 = (RadioButton) findViewById(R.id.radiobtn4);

		radiobtns[0] = radiobtn1;
		radiobtns[1] = radiobtn2;
		radiobtns[2] = radiobtn3;
		radiobtns[3] = radiobtn4;

		txt_title.setText(this.getResources().getString(R.string.txt_bluekey));

		img_back.setOnClickListener(this);

		img_right.setImageResource(R.drawable.btn_problem);
		img_right.setVisibility(View.VISIBLE);

		// These fields must be assigned before getBluetooth runs, since it writes to each of them.
		mainView.blueImage = (ImageView) this.findViewById(R.id.icon_blue);
		mainView.blueRemark = (TextView) this.findViewById(R.id.txt_time);
		mainView.startTime = (TextView) this.findViewById(R.id.txt_time_from);
		mainView.endTime = (TextView) this.findViewById(R.id.txt_time_to);

		try {
			getBluetooth();
			String startTime = this.getIntent().getStringExtra("startTime");
			String endTime = this.getIntent().getStringExtra("endTime");
			// If either extra is missing, both times are taken from stored values so that the pair
			// always comes from one source.
			if (startTime == null || endTime == null) {
				startTime = GarvelinApplication.getApplication().getSPValue("lock_valid_start_time");
				endTime = GarvelinApplication.getApplication().getSPValue("lock_valid_end_time");
			}
			mainView.startTime.setText(startTime);
			mainView.endTime.setText(endTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Checking the button for the new page keeps the indicator in step with swipes; the array
		// length of 4 matches the page count.
		radiobtns[position].setChecked(true);
	}

	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return viewlist.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page View itself as its key, so a page matches its key
			// only by identity.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the cached view from the container so it can be added again when the page is
			// re-instantiated; a View cannot have two parents.
			container.removeView(viewlist.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = viewlist.get(position);
			Log.i("bluetooth", "=================");
			container.addView(view);
			return view;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	/**
	 * EventBus delivers this on the main thread, so it can change views directly. Only the two
	 * Bluetooth message types re-read the status; all other types are ignored.
	 */
	public void onEventMainThread(MessageModel event) {
		if (event.getType().equals("BluetoothInfo") 
				|| event.getType().equals("ClearBluetoothInfo")) {
			try {
				getBluetooth();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void getBluetooth() {
		String lockCode = GarvelinApplication.getApplication().getSPValue("sp_blueLockCode");
		// A non-empty stored code counts as a bound key: the active icon and valid-time label are
		// shown along with both times. A null or empty code shows the alternate icon and remark
		// and hides the times.
		if (lockCode != null && lockCode.length() > 0) {
			mainView.blueImage.setImageResource(R.drawable.icon_bluetooth);
			mainView.blueRemark.setText(this.getResources().getString(R.string.txt_valid_time));
			mainView.blueRemark.setTextColor(this.getResources().getColor(R.color.black));
			mainView.startTime.setVisibility(View.VISIBLE);
			mainView.endTime.setVisibility(View.VISIBLE);
		} else {
			mainView.blueImage.setImageResource(R.drawable.icon_bluetooth_b);
			mainView.blueRemark.setText(this.getResources().getString(R.string.txt_valid_remark));
			mainView.blueRemark.setTextColor(this.getResources().getColor(R.color.subway_text));
			mainView.startTime.setVisibility(View.GONE);
			mainView.endTime.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with the unregister in onPause, so each resume registers once and the activity is
		// never registered twice.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	class MainView {
		public TextView blueRemark;
		public TextView startTime;
		public TextView endTime;
		public ImageView blueImage;
	}
}
