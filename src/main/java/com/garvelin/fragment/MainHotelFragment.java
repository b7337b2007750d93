/*
 * Builds the hotel home screen: a banner pager that advances by itself, with one indicator radio
 * button per image; a city label filled from location updates; and four tappable panels that open
 * search, check-in or order screens or swap in another fragment. init runs once the activity
 * exists and wires all of it. After that, the TimeCount timer moves the pager every 2.5 seconds
 * and restarts itself each minute, and the page-change listener keeps the indicator in step. The
 * timer is the only part that keeps running after the view is gone, so onDestroyView cancels it.
 * Location results reach the screen through handler, which init passes to the location listener.
 */
package com.garvelin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.activity.ruzhu.RuzhuActivity;
import com.garvelin.adapter.GuaGaoImageAdapter;
import com.garvelin.custom.ViewPagerScroller;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.gaode.GaodeUtil;
import com.garvelin.handler.BaseHandler;
import com.garvelin.main.R;
import com.garvelin.photoview.AlbumViewPager;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MainHotelFragment extends Fragment {

	private LinearLayout mainLayout;

	private AlbumViewPager pager;

	private RadioGroup radio_group;

	private List<String> images;

	TextView cityText;

	RadioButton[] rbs;

	private TimeCount timer;

	/**
	 * Message 10 must carry an AMapLocation in obj, and its city name replaces the label text; any
	 * other code is ignored. init looks up cityText before it starts location updates, so the
	 * label exists when such a message is handled.
	 */
	BaseHandler handler = new BaseHandler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10:
				AMapLocation aMapLocation = (AMapLocation) msg.obj;
				cityText.setText(aMapLocation.getCity());
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.main_hotel_fragment, container, false);
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Any exception from init is printed and swallowed, leaving the screen partly wired: steps
		// that ran before the failure stay in effect, and later ones never run.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroyView() {
		// Cancelling stops further onTick calls that would move a pager whose view is gone.
		// Clearing the field lets a second call skip the cancel.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroyView();
	}

	private void init() {
		images = new ArrayList<String>();
		// 广告图片的资源id
		images.add("2130837744");
		images.add("2130837745");
		images.add("2130837746");
		images.add("2130837747");
		pager = (AlbumViewPager) mainLayout.findViewById(R.id.hotel_photo_image);
		ViewPagerScroller scroller = new ViewPagerScroller(this.getActivity());
		scroller.initViewPagerScroll(pager);
		radio_group = (RadioGroup) mainLayout.findViewById(R.id.rg_selector);
		// One indicator per image string, so rbs.length equals images.size(). The page listener
		// relies on this to map a page index to its button.
		rbs = new RadioButton[images.size()];
		for (int i = 0; i < images.size(); i++) {
			RadioButton rb = new RadioButton(this.getActivity());
			rb.setPadding(10, 0, 0, 0);
			rb.setButtonDrawable(R.drawable.radiobtn_circl_whilt_violet_select);
			radio_group.addView(rb);
			rbs[i] = rb;
		}
		pager.setAdapter(new GuaGaoImageAdapter(images, getFragmentManager()));
		pager.setCurrentItem(0, true);
		// 60000 ms in total with one tick per 2500 ms gives about 24 page moves per run before
		// onFinish starts it again.
		timer = new TimeCount(60 * 1000, 2500);  
        timer.start(); 

		((ViewPager) pager).setOnPageChangeListener(new OnPageChangeListener() {

			public void onPageSelected(int position) {
				// The bound check keeps an index past the last indicator from throwing. Checking a
				// button inside the RadioGroup unchecks the others.
				if (position < rbs.length)
					rbs[position].setChecked(true);
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});
		cityText = (TextView) mainLayout.findViewById(R.id.city_text);
		// The listener has to be installed on the shared client before locationStart, so the first
		// result already reaches handler.
		GLocationListener locationListener = new GLocationListener(handler);
		KqzConstant.locationClient.setLocationListener(locationListener);
		GaodeUtil.locationStart();
		ButtonOnclick event = new ButtonOnclick(this.getActivity());
		LinearLayout linearLayout = (LinearLayout) mainLayout.findViewById(R.id.hotel_nearby_fragment);
		linearLayout.setOnClickListener(event);
		LinearLayout tese_linearLayout = (LinearLayout) mainLayout.findViewById(R.id.hotel_tese_fragment);
		tese_linearLayout.setOnClickListener(event);
		LinearLayout ruzhu_frameLayout = (LinearLayout) mainLayout.findViewById(R.id.ruzhu_frameLayout);
		ruzhu_frameLayout.setOnClickListener(event);
		LinearLayout my_room_frameLayout = (LinearLayout) mainLayout.findViewById(R.id.my_room_frameLayout);
		my_room_frameLayout.setOnClickListener(event);
	}
	
	/**
	 * Routes taps from the four panels. context is the host activity, and the tese branch casts it
	 * to AppMainActivity, so a different host would throw ClassCastException there.
	 */
	class ButtonOnclick implements OnClickListener{
		
		private Context context;
		/**
		 * Created once per listener and reused on every tese tap, so repeated taps switch to the
		 * same fragment instance.
		 */
		private MainHaiFragment haiFragment = new MainHaiFragment();

		public ButtonOnclick(Context context) {
			this.context=context;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hotel_tese_fragment:
				// 特色页（MainHaiFragment）由主界面切换显示，它的"住""聊"两格再切回酒店页或聊天页
				AppMainActivity main = (AppMainActivity) context;
				// switchFragment goes from whatever fragment the activity records as current to
				// haiFragment. setOtherFragment then records haiFragment, so the next switch
				// starts from it.
				main.getButtonClick().switchFragment(main.getOtherFragment(), haiFragment);
				main.setOtherFragment(haiFragment);
				break;
			case R.id.hotel_nearby_fragment:
				Intent intent=new Intent(context,HotelSerchActivity.class);
				startActivity(intent);
				break;
			case R.id.ruzhu_frameLayout:
				// Both login-gated entries open their screen only when loginCheck returns true;
				// otherwise the tap does nothing here.
				if(GarvelinUtil.loginCheck(context)){
					Intent ruzhuIntent=new Intent(context,RuzhuActivity.class);
					startActivity(ruzhuIntent);
				}
				break;
			case R.id.my_room_frameLayout:
				if(GarvelinUtil.loginCheck(context)){
					Intent orderDetailIntent = new Intent(context,
							OrderDetailActivity.class);
					orderDetailIntent.putExtra("flag", 1);
					startActivity(orderDetailIntent);
				}
				break;
			default:
				break;
			}
		}
		
	}
	
	/**
	 * Because onFinish calls start again, the timer keeps ticking in 60-second rounds until
	 * onDestroyView cancels it.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			start();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 每次计时切换到下一张广告图
			// images.size()-i-1 counts the pages after the current one. With 4 images: at i=2 it
			// is 1, so the pager animates to page 3; at i=3 it is 0, so the pager jumps back to
			// page 0 without animation.
			int i = pager.getCurrentItem();
			if(images.size()-i-1>0){
				pager.setCurrentItem(i+1, true);
			}else{
				pager.setCurrentItem(0, false);  
			}
		}
	}
}
