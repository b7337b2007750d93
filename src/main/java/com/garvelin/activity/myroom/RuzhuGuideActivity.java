/*
 * Shows a check-in guide menu and opens a screen for each entry. Five entries open
 * WelcomeWordActivity, each passing a different string resource under the "str_title" extra, which
 * that screen shows as its header. The Wi-Fi, TV, hotel phone and room goods entries open their
 * own activities without extras. The back image finishes the activity.
 */
package com.garvelin.activity.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.myroom.ruzhuguide.FreeWifiActivity;
import com.garvelin.activity.myroom.ruzhuguide.HotelPhoneActivity;
import com.garvelin.activity.myroom.ruzhuguide.RoomGoodsActivity;
import com.garvelin.activity.myroom.ruzhuguide.TvShowActivity;
import com.garvelin.activity.myroom.ruzhuguide.WelcomeWordActivity;
import com.garvelin.main.R;

/**
 * 入住指南
 */
public class RuzhuGuideActivity extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView txt_title;
	private TextView txt_welcomeword;// 欢迎辞
	private TextView txt_ruzhuxz;// 入住注意
	private TextView txt_qtfw;// 前厅服务
	private TextView txt_kffw;// 客房服务
	private TextView txt_bafw;// 保安服务
	private TextView txt_wifi;// 免费WIFI
	private TextView txt_tvshow;// 电视节目
	private TextView txt_hotelphone;// 酒店电话
	private TextView txt_roomgoods;// 专享物品

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhuguide);

		initView();
	}

	/**
	 * Every entry view is looked up and given this activity as its listener, and onClick tells the
	 * views apart by id. A new entry therefore needs both a listener here and a case in onClick.
	 */
	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_welcomeword = (TextView) findViewById(R.id.txt_welcomeword);
		txt_ruzhuxz = (TextView) findViewById(R.id.txt_ruzhuxz);
		txt_qtfw = (TextView) findViewById(R.id.txt_qtfw);
		txt_kffw = (TextView) findViewById(R.id.txt_kffw);
		txt_bafw = (TextView) findViewById(R.id.txt_bafw);
		txt_wifi = (TextView) findViewById(R.id.txt_wifi);
		txt_tvshow = (TextView) findViewById(R.id.txt_tvshow);
		txt_hotelphone = (TextView) findViewById(R.id.txt_hotelphone);
		txt_roomgoods = (TextView) findViewById(R.id.txt_roomgoods);

		txt_welcomeword.setOnClickListener(this);
		txt_ruzhuxz.setOnClickListener(this);
		txt_qtfw.setOnClickListener(this);
		txt_kffw.setOnClickListener(this);
		txt_bafw.setOnClickListener(this);
		txt_wifi.setOnClickListener(this);
		txt_tvshow.setOnClickListener(this);
		txt_hotelphone.setOnClickListener(this);
		txt_roomgoods.setOnClickListener(this);

		// The header view comes from a layout that other screens also use, so the title for this
		// screen is set here.
		txt_title.setText(getResources().getString(R.string.txt_rzzn));
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Built once before the switch and used only by the cases that start an activity; the back
		// case and ids with no case leave it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		// The extra key must match the one WelcomeWordActivity reads; if the key differs, that
		// screen keeps its layout's default title.
		case R.id.txt_welcomeword:
			intent.setClass(RuzhuGuideActivity.this,
					WelcomeWordActivity.class);
			intent.putExtra("str_title",
					getString(R.string.txt_welcom_word));
			startActivity(intent);
			break;
		// Same target as the welcome entry; only the title resource differs, and the same holds
		// for the next three cases.
		case R.id.txt_ruzhuxz:
			intent.setClass(RuzhuGuideActivity.this,
					WelcomeWordActivity.class);
			intent.putExtra("str_title",
					getString(R.string.txt_zushu_xuzhi));
			startActivity(intent);
			break;
		case R.id.txt_qtfw:
			intent.setClass(RuzhuGuideActivity.this,
					WelcomeWordActivity.class);
			intent.putExtra("str_title",
					getString(R.string.txt_qianting_fuwu));
			startActivity(intent);
			break;
		case R.id.txt_kffw:
			intent.setClass(RuzhuGuideActivity.this,
					WelcomeWordActivity.class);
			intent.putExtra("str_title",
					getString(R.string.txt_kefang_fuwu));
			startActivity(intent);
			break;
		case R.id.txt_bafw:
			intent.setClass(RuzhuGuideActivity.this,
					WelcomeWordActivity.class);
			intent.putExtra("str_title",
					getString(R.string.txt_baoan_fuwu));
			startActivity(intent);
			break;
		// This entry and the three after it pass no extras.
		case R.id.txt_wifi:
			intent.setClass(RuzhuGuideActivity.this,
					FreeWifiActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_tvshow:
			intent.setClass(RuzhuGuideActivity.this,
					TvShowActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_hotelphone:
			intent.setClass(RuzhuGuideActivity.this,
					HotelPhoneActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_roomgoods:
			intent.setClass(RuzhuGuideActivity.this,
					RoomGoodsActivity.class);
			startActivity(intent);
			break;
		}

	}

}
