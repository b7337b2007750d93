/*
 * Shows a remark's detail as a pull-to-refresh list filled with placeholder remarks. intiView must
 * run before getData, because it creates the list the adapter wraps; getData appends to that same
 * list and then notifies the adapter.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.RemarkDetailAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;

/***
 * 我的房间—备注—备注详情
 * 
 * 
 */
public class RemarkDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private PullToRefreshListView lv;

	private ArrayList<RemarkModel> list;
	private GridView gv_photo;
	private RemarkDetailAdapter adapter;
	private ImageView img_back;
	private TextView txt_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarkdetail);
		intiView();
		getData();
	}

	private void intiView() {
		list = new ArrayList<RemarkModel>();
		adapter = new RemarkDetailAdapter(RemarkDetailActivity.this, list);
		// 备注列表
		lv = (PullToRefreshListView) findViewById(R.id.lv_remark_detail);
		// BOTH enables the pull gesture at both the top and the bottom of the list.
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		// 没有要加载的数据：拉动后结束刷新
		lv.setOnRefreshListener(new RefreshEndListener<ListView>());
		lv.setAdapter(adapter);
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title
				.setText(getResources().getString(R.string.txt_remarkdetail));
		img_back.setOnClickListener(this);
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
	
	public void getData() {
		// position % 5 for positions 0 to 4 gives types 0 through 4, so each of the five rows has
		// a different remark type.
		for (int position = 0; position < 5; position++) {
			RemarkModel model = new RemarkModel();
			model.setRemarkType(position % 5);
			list.add(model);
		}
		adapter.notifyDataSetChanged();
	}
}
