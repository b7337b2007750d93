/*
 * Certification screen that sets its header title from a string resource and wires the back icon
 * to finish the activity; nothing else is loaded.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * 我的认证
 */
public class MyIdentificationActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView img_back;
	private TextView txt_title;
	private PullToRefreshListView lv_minibar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myidentification);
		intiView();
	}

	private void intiView() {

		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title.setText(getResources().getString(R.string.txt_myrz));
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
}
