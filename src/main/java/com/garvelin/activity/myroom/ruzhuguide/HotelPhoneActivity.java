/*
 * Lists hotel departments with their phone numbers and opens the dialer for the tapped row. The
 * row texts are built from two parallel arrays before the list view is set up, and a row's
 * position indexes the number array directly.
 */
package com.garvelin.activity.myroom.ruzhuguide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

import java.util.ArrayList;

/**
 * 酒店电话：点击一行拨打该号码
 */
public class HotelPhoneActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TextView txt_title;
	private ImageView img_back;
	private ListView lv_hotelphone;

	/**
	 * names[i] and phones[i] describe the same entry, so both arrays must keep the same length and
	 * order.
	 */
	private String[] names = { "前台", "客房服务", "餐饮服务", "保安服务" };
	private String[] phones = { "0755-88888801", "0755-88888802", "0755-88888803", "0755-88888804" };
	private ArrayList<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotelphone);

		// getData must run before initView, or the ArrayAdapter would be built with a null list.
		getData();
		initView();
	}

	private void getData() {
		// 每行是名称和号码，与 phones 一一对应
		list = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			// A row is the name, four spaces, then the number; row i is always built from index i
			// of both arrays.
			list.add(names[i] + "    " + phones[i]);
		}
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		lv_hotelphone = (ListView) findViewById(R.id.lv_hotelphone);
		lv_hotelphone.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
		lv_hotelphone.setOnItemClickListener(this);

		txt_title.setText("酒店电话");
		img_back.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The ArrayAdapter maps row position to list index one to one, so position picks the
		// matching number. ACTION_DIAL only fills in the dialer and places no call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[position])));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

}
