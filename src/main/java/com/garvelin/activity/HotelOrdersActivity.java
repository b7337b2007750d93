/*
 * Lists hotel orders in two HotelOrderFragment instances that share one container: the current
 * list (argument type 1) and the history list (type 2). Two header buttons switch between them.
 * Fragments are looked up by tag first, so instances restored by the fragment manager are reused
 * rather than duplicated. Only the shown fragment stays registered on the default EventBus; each
 * switch unregisters the hidden one before registering the shown one. refreshTitleButton lets
 * callers update each button's count label and needs init to have set the button fields.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.fragment.HotelOrderFragment;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

import de.greenrobot.event.EventBus;

/**
 * 酒店订单列表
 */
public class HotelOrdersActivity extends BaseActivity {
	private TextView currentButton;
	private TextView histButton;
	private HotelOrderFragment cirrentFragment;
	private HotelOrderFragment histFragment;
	private FragmentTransaction fragmentTransaction;
	private static final String TAG_CURRENT = "current";
	private static final String TAG_HIST = "hist";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_orders_activity);

		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LinearLayout headerView = (LinearLayout) findViewById(R.id.hotel_orders_header);
		ImageView backView = (ImageView) headerView.findViewById(R.id.img_back);
		TextView titleView = (TextView) headerView.findViewById(R.id.header_title);
		
		titleView.setText("酒店订单");
		backView.setOnClickListener(new BackListener(this));
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A lookup by tag finds fragments restored after the activity is recreated. A new fragment
		// with its type argument is built only when none is found.
		cirrentFragment = (HotelOrderFragment) fragmentManager.findFragmentByTag(TAG_CURRENT);
		histFragment = (HotelOrderFragment) fragmentManager.findFragmentByTag(TAG_HIST);
		if (cirrentFragment == null) {
			cirrentFragment = new HotelOrderFragment();
			Bundle bundle1 = new Bundle();
			bundle1.putInt("type", 1);
			cirrentFragment.setArguments(bundle1);
		}
		if (histFragment == null) {
			histFragment = new HotelOrderFragment();
			Bundle bundle2 = new Bundle();
			bundle2.putInt("type", 2);
			histFragment.setArguments(bundle2);
		}
		// The current list starts as the EventBus subscriber. The history fragment is unregistered
		// first in case a restored instance is still registered.
		if(EventBus.getDefault().isRegistered(histFragment)){
			EventBus.getDefault().unregister(histFragment);
		}
		if(!EventBus.getDefault().isRegistered(cirrentFragment)){
			EventBus.getDefault().register(cirrentFragment);
		}
		// The history fragment is hidden only if it is already added. Otherwise it is added later,
		// the first time its button is pressed.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (cirrentFragment.isAdded()) {
			fragmentTransaction.show(cirrentFragment);
		} else {
			fragmentTransaction.add(R.id.order_fragment, cirrentFragment, TAG_CURRENT);
		}
		if (histFragment.isAdded()) {
			fragmentTransaction.hide(histFragment);
		}
		fragmentTransaction.commit();

		currentButton = (TextView) findViewById(R.id.current_order_button);
		currentButton.setSelected(true);
		currentButton.setOnClickListener(new ButtonOnclick());

		histButton = (TextView) findViewById(R.id.hist_order_button);
		histButton.setOnClickListener(new ButtonOnclick());

		// Both labels start with a count of 0 until callers report the real number of items.
		refreshTitleButton(1, 0);
		refreshTitleButton(2, 0);
	}

	/**
	 * 刷新现在酒店或者历史酒店的title
	 * 
	 * @param type
	 *            1 刷新现在酒店 2 刷新历史酒店
	 * @param number
	 *            酒店订单列表的item数量
	 */
	public void refreshTitleButton(int type, int number) {
		// Any type other than 1 or 2 is ignored. number is passed as the argument of the format
		// string taken from resources.
		if (type == 1) {
			String text = String.format(getResources().getString(R.string.hotel_order_current), number);
			currentButton.setText(text);
		} else if(type == 2) {
			String text = String.format(getResources().getString(R.string.hotel_order_hist), number);
			histButton.setText(text);
		}
	}
	
	/**
	 * Marks the pressed button selected and the other unselected, and moves the EventBus
	 * registration to the fragment being shown. It then hides the other fragment and shows the
	 * target, adding it under its tag if it is not yet in the manager.
	 */
	class ButtonOnclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			switch (v.getId()) {
			case R.id.current_order_button:
				v.setSelected(true);
				histButton.setSelected(false);
				if(EventBus.getDefault().isRegistered(histFragment)){
					EventBus.getDefault().unregister(histFragment);
				}
				if(!EventBus.getDefault().isRegistered(cirrentFragment)){
					EventBus.getDefault().register(cirrentFragment);
				}
				if (cirrentFragment.isAdded()) {
					fragmentTransaction.hide(histFragment).show(cirrentFragment).commit();
				} else {
					fragmentTransaction.hide(histFragment)
							.add(R.id.order_fragment, cirrentFragment, TAG_CURRENT).commit();
				}
				break;
			case R.id.hist_order_button:
				v.setSelected(true);
				currentButton.setSelected(false);
				if(EventBus.getDefault().isRegistered(cirrentFragment)){
					EventBus.getDefault().unregister(cirrentFragment);
				}
				if(!EventBus.getDefault().isRegistered(histFragment)){
					EventBus.getDefault().register(histFragment);
				}
				if (histFragment.isAdded()) {
					fragmentTransaction.hide(cirrentFragment).show(histFragment).commit();
				} else {
					fragmentTransaction.hide(cirrentFragment)
							.add(R.id.order_fragment, histFragment, TAG_HIST).commit();
				}
				break;
			}
		}
	}

}
