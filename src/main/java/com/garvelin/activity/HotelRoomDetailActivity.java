/*
 * Shows a room's detail screen with three header tabs, of which only the detail tab switches
 * content; the review and photo tabs just show a not-yet-available message. init builds a
 * RoomDetailView holder of the header views and copies booking extras from the intent into
 * arguments for a HotelRoomDetailFragment. It adds that fragment to the shared container unless
 * one is already there. otherFragment records the fragment currently shown, so switchFragment can
 * hide it before showing or adding the target. setView and setHeadBg fill in the title and grade
 * and pick the header background for the house type.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.myroom.FragmentPhotoWall;
import com.garvelin.activity.myroom.FragmentRemark;
import com.garvelin.fragment.HotelRoomDetailFragment;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;

/**
 * 进入酒店界面
 */
public class HotelRoomDetailActivity extends BaseActivity {
	/**
	 * House types accepted by setHeadBg: TESHEHOUSE sets a drawable background and NOMALHOUSE a
	 * plain color. Any other value leaves the header unchanged.
	 */
	public static final int NOMALHOUSE = -1;
	public static final int TESHEHOUSE = 0;
	private RoomDetailView detailView;
	private HotelRoomDetailFragment detailFragment;
	private FragmentRemark revicewFragment;
	private FragmentPhotoWall photoFragment;
	private Fragment otherFragment;
	private FragmentTransaction fragmentTransaction;
	private View head;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_room_activity);
		
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		ImageView backImage = (ImageView) findViewById(R.id.back_image);
		backImage.setOnClickListener(new BackListener(this));
		head = findViewById(R.id.head_bg);
		
		detailView = getView();
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		detailFragment = new HotelRoomDetailFragment();
		revicewFragment = new FragmentRemark();
		photoFragment = new FragmentPhotoWall();
		
		detailView.detailText.setSelected(true);
		detailView.detailImage.setVisibility(View.VISIBLE);
		setOtherFragment(detailFragment);
		Intent intent = getIntent();
		Bundle args = new Bundle();
		// A missing string extra becomes a null argument, and a missing avg_price becomes 0.
		args.putString("ruzhuDate", intent.getStringExtra("ruzhuDate"));
		args.putString("lidianDate", intent.getStringExtra("lidianDate"));
		args.putString("csid",intent.getStringExtra("csid"));
		args.putString("houseGuid",intent.getStringExtra("houseGuid"));
		args.putDouble("avg_price",intent.getDoubleExtra("avg_price", 0));
		
		// A fragment already in the container, for example after the activity is recreated, is
		// reused instead of adding a second one. Only a newly built fragment receives the intent
		// arguments.
		if (getSupportFragmentManager().findFragmentById(R.id.room_detail_review_fragment) == null) {
			detailFragment.setArguments(args);
			fragmentTransaction.add(R.id.room_detail_review_fragment, detailFragment).commit();
		} else {
			detailFragment = (HotelRoomDetailFragment) getSupportFragmentManager().findFragmentById(R.id.room_detail_review_fragment);
			setOtherFragment(detailFragment);
		}
		
		detailView.detailText.setOnClickListener(new ButtonOnclick());
		detailView.reviewText.setOnClickListener(new ButtonOnclick());
		detailView.photoText.setOnClickListener(new ButtonOnclick());
	}
	
	class ButtonOnclick implements View.OnClickListener {
		/**
		 * Does nothing when either fragment is null. Otherwise the source is hidden, and the
		 * target is added to the container the first time and shown on later calls.
		 */
		public void switchFragment(Fragment from, Fragment to) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (from != null && to != null) {
				if (!to.isAdded()) { // 先判断是否被add过
					transaction.hide(from).add(R.id.room_detail_review_fragment, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
				} else {
					transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
				}
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.romm_detail_button:
				// otherFragment is normally set in init. This fallback keeps switchFragment from
				// getting a null source.
				if(otherFragment == null){
					setOtherFragment(detailFragment);
				}
				detailView.detailText.setSelected(true);
				detailView.detailImage.setVisibility(View.VISIBLE);
				detailView.photoText.setSelected(false);
				detailView.photoImage.setVisibility(View.INVISIBLE);
				detailView.reviewText.setSelected(false);
				detailView.reviewImage.setVisibility(View.INVISIBLE);
				switchFragment(otherFragment, detailFragment);
				setOtherFragment(detailFragment);
				break;
			case R.id.romm_review_button:
				GarvelinUtil.showMessage(HotelRoomDetailActivity.this, "评论功能尚未开放");
				break;
			case R.id.romm_photo_button:
				GarvelinUtil.showMessage(HotelRoomDetailActivity.this, "照片墙功能尚未开放");
				break;
			}
		}
	}
	
	/**
	 * detailView is assigned in init, so calling this earlier throws on the null holder.
	 */
	public void setView(String title,String grad){
		detailView.titleText.setText(title);
		detailView.gradText.setText(grad);
		
	}
	
	public void setHeadBg(int type) {
		switch (type) {
			case TESHEHOUSE:
				head.setBackgroundResource(R.drawable.hotel_header_bg);
				break;
			case NOMALHOUSE:
				head.setBackgroundColor(getResources().getColor(R.color.green_grive));
				break;
			default:
				break;
		}
	}
	
	public Fragment getOtherFragment() {
		return otherFragment;
	}

	public void setOtherFragment(Fragment otherFragment) {
		this.otherFragment = otherFragment;
	}

	/**
	 * Looks up each header view by id in the activity layout. The holder only caches these
	 * references, so each tab's views can be toggled together in onClick.
	 */
	private RoomDetailView getView(){
		RoomDetailView view = new RoomDetailView();
		view.titleText = (TextView)findViewById(R.id.room_title_text);
		view.gradText = (TextView)findViewById(R.id.room_grad_text);
		view.detailText = (TextView)findViewById(R.id.romm_detail_button);
		view.detailImage = (ImageView)findViewById(R.id.room_detail_image);
		view.reviewText = (TextView)findViewById(R.id.romm_review_button);
		view.reviewImage = (ImageView)findViewById(R.id.romm_review_image);
		view.photoText = (TextView)findViewById(R.id.romm_photo_button);
		view.photoImage = (ImageView)findViewById(R.id.romm_photo_image);
		
		return view;
	}
	
	/**
	 * Groups each tab's text and indicator image. The selected tab has its text selected and its
	 * image VISIBLE, while the others have their images INVISIBLE.
	 */
	public class RoomDetailView {
		TextView titleText;
		TextView gradText;
		TextView detailText;
		TextView reviewText;
		TextView photoText;
		
		ImageView detailImage;
		ImageView reviewImage;
		ImageView photoImage;
	}

}
