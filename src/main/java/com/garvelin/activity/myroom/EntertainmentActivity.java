/*
 * Shows a diet and entertainment screen as an expandable list whose group headers are five fixed
 * category names. The adapter is built over the groupList instance that getData later fills.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.MyroomExpandablelvAdapter;
import com.garvelin.main.R;
import com.tencent.tencentmap.streetviewsdk.T;

import java.util.ArrayList;

public class EntertainmentActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_title;
	private ImageView img_back;
	private ExpandableListView exListView;
	private MyroomExpandablelvAdapter adapter;
	private ArrayList<String> groupList;
	private ArrayList<ArrayList<T>> childList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entertainment);
		initView();
		// getData must run after initView, because initView creates groupList; called earlier,
		// add() would throw on null.
		getData();
	}

	private void initView() {
		groupList = new ArrayList<String>();
		
		// The adapter receives groupList while it is still empty; the five categories are added to
		// this same list afterwards.
		adapter = new MyroomExpandablelvAdapter(this, groupList);
		exListView = (ExpandableListView) this.findViewById(R.id.exListView_entertainment);
		exListView.setAdapter(adapter);
		
		txt_title = (TextView) this.findViewById(R.id.header_title);
		img_back = (ImageView) this.findViewById(R.id.img_back);

		txt_title.setText(this.getResources().getString(R.string.txt_diet_entertainment));
		
		img_back.setOnClickListener(this);
	}
	
	private void getData() {
		// Groups are added in display order, so the first entry becomes the first group header.
		groupList.add("餐饮服务");
		groupList.add("周边旅游");
		groupList.add("休闲健身");
		groupList.add("酒店娱乐");
		groupList.add("佳客交友");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}
	
}
