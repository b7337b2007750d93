package com.garvelin.activity.myroom.ruzhuguide;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.RoomGoodsAdapter;
import com.garvelin.dialog.BottomDialog;
import com.garvelin.main.R;

/**
 * Lists room goods under a header that holds a type selector, and shows a pinned copy of the
 * selector, rl_goods_type, once the header's copy scrolls near the top of the screen. Both
 * selector views carry the id txt_goods_type, so a single case in onClick opens the bottom dialog
 * for either one. The dialog's cancel view dismisses the dialog, and the back image finishes the
 * activity.
 */
public class RoomGoodsActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener {
	private TextView txt_title;
	private ImageView img_back;
	private ListView lv;
	private RoomGoodsAdapter adapter;
	private TextView txt_goods_select1;
	private TextView txt_goods_select2;
	private BottomDialog dialog;
	private TextView txt_dialog_cancel;
	private RelativeLayout rl_goods_type;

	/**
	 * Reused buffer for getLocationOnScreen; index 1 holds the on-screen y position in pixels.
	 */
	int[] location = new int[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roomgoods);

		initView();
	}

	private void initView() {
		adapter = new RoomGoodsAdapter(this);
		dialog = new BottomDialog(this,R.layout.roomgoods_bottom_dialog);
		// Looked up in the dialog's own content, not in the activity layout.
		txt_dialog_cancel = (TextView) dialog.findViewById(R.id.room_bottomdialog_cancel);
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		rl_goods_type  = (RelativeLayout) findViewById(R.id.rl_goods_type);
		View headView = View.inflate(this, R.layout.roomgoods_headview, null);
		txt_goods_select1 = (TextView) headView.findViewById(R.id.txt_goods_type);
		// Has the same id as the header's selector, but headView is not yet in the list, so this
		// lookup finds the pinned copy in the activity layout.
		txt_goods_select2 = (TextView) findViewById(R.id.txt_goods_type);
		lv = (ListView) findViewById(R.id.lv_roomgoods);
	
		// The header is added before setAdapter, which older ListView versions require.
		lv.addHeaderView(headView);
		lv.setAdapter(adapter);
		lv.setOnScrollListener(this);

		txt_title.setText(getResources().getString(R.string.txt_room_goods));
		img_back.setOnClickListener(this);
		txt_dialog_cancel.setOnClickListener(this);
		txt_goods_select1.setOnClickListener(this);
		txt_goods_select2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_goods_type:
			dialog.showAtBottom();
			break;
		case R.id.room_bottomdialog_cancel:
			dialog.dismiss();
			break;
		case R.id.img_back:
			finish();
			break;

		}

	}

	/**
	 * Required by the listener interface; only onScroll positions matter here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		 
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// 头部的类型选择滚到顶部时显示固定的类型栏
		txt_goods_select1.getLocationOnScreen(location);
		
		// The threshold is 20 raw pixels. A header selector at y 150 keeps the pinned bar hidden,
		// while one at y 12, or above the screen edge, shows it.
		if(location[1] <= 20){
			rl_goods_type.setVisibility(View.VISIBLE);
		}else{
			rl_goods_type.setVisibility(View.INVISIBLE);
		}
	}

}
