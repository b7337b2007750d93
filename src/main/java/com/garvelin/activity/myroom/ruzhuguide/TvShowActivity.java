package com.garvelin.activity.myroom.ruzhuguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.TvshowAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.ChannelModel;

import java.util.ArrayList;

/**
 * Shows TV channels in a pull-to-refresh list that can be pulled from both ends. onCreate fills
 * the list once with nine generated entries, and the list is never reloaded; the back image
 * finishes the activity.
 */
public class TvShowActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_title;
	private ImageView img_back;

	private PullToRefreshListView lv_tvshow;
	private TvshowAdapter adapter;

	private ArrayList<ChannelModel> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tvshow);

		initView();
		// Runs after the adapter is set and before the first layout, and makes no notify call.
		getData();
	}

	private void initView() {
		// The adapter receives this list, and getData fills it afterwards.
		list = new ArrayList<ChannelModel>();
		adapter = new TvshowAdapter(this,list); 
		
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		lv_tvshow = (PullToRefreshListView) findViewById(R.id.lv_tvshow);
		lv_tvshow.setMode(PullToRefreshBase.Mode.BOTH);
		// 没有要加载的数据：拉动后结束刷新
		lv_tvshow.setOnRefreshListener(new RefreshEndListener<ListView>());
		lv_tvshow.setAdapter(adapter);

		txt_title.setText(getResources().getString(R.string.txt_tvshow));
		img_back.setOnClickListener(this);
	}
	
	private void getData() {
		ChannelModel model = null;
		// i runs from 1 to 9, giving "01." with "CCTV1" through "09." with "CCTV9"; the fixed "0"
		// prefix fits only single-digit numbers.
		for (int i = 1; i < 10; i++) {
			model = new ChannelModel();
			model.setChannelNumber("0"+i+".");
			model.setChannelName("CCTV"+i);
			list.add(model);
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

}
