/*
 * Shows a breakfast ticket list in a pull-to-refresh list backed by BreakfasttickerAdapter, under
 * a header with a back button and a refresh icon. Only the back button has a click action here.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.BreakfasttickerAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;

public class BreakfastTickerActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_title;
	private ImageView img_back;
	private PullToRefreshListView lv_breakfastticker;
	private ImageView img_right;
	private BreakfasttickerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breakfastticker);
		intiView();
	}

	private void intiView() {
		// The adapter is created before the list is found, so it is ready to be attached as soon
		// as the view exists.
		adapter = new BreakfasttickerAdapter(this);

		txt_title = (TextView) this.findViewById(R.id.header_title);
		img_back = (ImageView) this.findViewById(R.id.img_back);
		img_right = (ImageView) this.findViewById(R.id.img_topRight);
		lv_breakfastticker = (PullToRefreshListView) this.findViewById(R.id.lv_breakfastticker);

		// BOTH allows pulling from the top and from the bottom, and either pull goes to the same
		// refresh listener.
		lv_breakfastticker.setMode(PullToRefreshBase.Mode.BOTH);
		lv_breakfastticker.setAdapter(adapter);
		// 没有要加载的数据：拉动后结束刷新
		lv_breakfastticker.setOnRefreshListener(new RefreshEndListener<ListView>());

		txt_title.setText(this.getResources().getString(R.string.txt_zcq));

		img_back.setOnClickListener(this);
		// The refresh icon is set and made visible, but no click listener is attached to it here.
		img_right.setImageResource(R.drawable.btn_refresh);
		img_right.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}
}
