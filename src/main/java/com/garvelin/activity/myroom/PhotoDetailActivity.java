/*
 * Shows a photo's remarks in a pull-to-refresh list with a header view. Once the header's remark
 * bar scrolls to the top of the screen, a fixed copy of that bar is shown over the list. onCreate
 * builds the views first, then getData fills the list the adapter already holds.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.PhotoDetailAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;

/**
 * 我的房间—照片-照片详情
 * 
 * 
 */
public class PhotoDetailActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {
	private ListView listview;
	private PullToRefreshListView lv;
	private ArrayList<RemarkModel> list;
	private PhotoDetailAdapter adapter;
	private ImageView img_back;
	private TextView txt_title;
	private View headview;
	/**
	 * Reused by onScroll for every getLocationOnScreen call. Index 1 receives the on-screen y of
	 * the header's remark bar.
	 */
	int[] location = new int[2];
	private RelativeLayout rl_remark, rl_remark_headview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photodetail);
		intiView();
		getData();
	}

	@SuppressWarnings("deprecation")
	private void intiView() {
		list = new ArrayList<RemarkModel>();
		adapter = new PhotoDetailAdapter(PhotoDetailActivity.this, list);
		// 底部
		headview = View.inflate(this, R.layout.photodetail_lv_headview, null);
		rl_remark_headview = (RelativeLayout) headview
				.findViewById(R.id.rl_remark_headview);
		rl_remark = (RelativeLayout) findViewById(R.id.rl_remark);
		// 备注列表
		lv = (PullToRefreshListView) findViewById(R.id.lv_photo_detail);
		listview = lv.getRefreshableView();
		// The header is added before setAdapter, which older ListView versions require. The header
		// then scrolls as the first row.
		listview.addHeaderView(headview);
		listview.setSelector(R.color.transparent_full);
		listview.setOnScrollListener(this);
		lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// 没有要加载的数据：拉动后结束刷新
		lv.setOnRefreshListener(new RefreshEndListener<ListView>());
		lv.setAdapter(adapter);
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title.setText(getResources().getString(R.string.txt_photodetail));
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
		// Fills five placeholder remarks. position % 5 over positions 0..4 gives remark types 0,
		// 1, 2, 3 and 4, one of each.
		for (int position = 0; position < 5; position++) {
			RemarkModel model = new RemarkModel();
			model.setRemarkType(position % 5);
			list.add(model);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断底部控件位置
		rl_remark_headview.getLocationOnScreen(location);
		// At or above the screen top the header bar has scrolled off, so the fixed bar is shown in
		// its place. Example: y = 120 leaves it invisible, while y = -8 shows it. INVISIBLE rather
		// than GONE keeps its layout space.
		if (location[1] <= 0) {
			rl_remark.setVisibility(View.VISIBLE);
		} else {
			rl_remark.setVisibility(View.INVISIBLE);
		}

	}
}
