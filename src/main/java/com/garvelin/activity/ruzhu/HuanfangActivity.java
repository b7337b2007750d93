/*
 * Shows a room-change screen with a titled header, a back arrow and a list of rooms. The list is
 * filled by HuanfangAdapter from the rows that initDatas builds locally, and the adapter is also
 * given the confirm button. onCreate sets the layout and then initView wires everything, so the
 * views exist before the adapter is built.
 */
package com.garvelin.activity.ruzhu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.HuanfangAdapter;
import com.garvelin.main.R;
import com.garvelin.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换房间
 */
public class HuanfangActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout topLayout;
	TextView topTitleView;
	ImageView imgBack;
	Button bottomBtn;
	TextView textDes;
	ListView listView;
	HuanfangAdapter huanfangAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huanfang);
		initView();
	}

	/**
	 * The title and back arrow are looked up inside the header include, so topLayout must be found
	 * first. The confirm button is found before the adapter is created because it is passed into
	 * the adapter's constructor.
	 */
	public void initView(){
		topLayout = (LinearLayout)findViewById(R.id.btv_top);
		topTitleView = (TextView)topLayout.findViewById(R.id.header_title);
		bottomBtn = (Button)findViewById(R.id.btn_sure);
		topTitleView.setText(R.string.str_huanfang);
		imgBack = (ImageView)topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.list_room);
		huanfangAdapter = new HuanfangAdapter(this, initDatas(), bottomBtn);
		listView.setAdapter(huanfangAdapter);
	}

	
	/**
	 * Builds a fixed list of five RoomModel rows, each with only its room type set to the same
	 * text. Every other field keeps RoomModel's defaults.
	 */
	public List<RoomModel> initDatas(){
		List<RoomModel> datas = new ArrayList<RoomModel>();
		for(int i = 0;i<5;i++){
			RoomModel r= new RoomModel();
			r.setFangxing("一房");
			datas.add(r);
		}
		return datas;
	}
	
	@Override
	public void onClick(View v) {
		// Only the back arrow is registered with this listener, and it closes the screen. Any
		// other id falls to the empty default.
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}
}
