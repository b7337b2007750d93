/*
 * Shows a status screen whose icons and status text depend on an integer passed in the launching
 * Intent under "idStatus". onCreate stores that value in the status field and then calls initView.
 * initView binds the views, lets initTop wire the header, and finally adjusts the views according
 * to status. Tapping the back image closes the screen.
 */
package com.garvelin.activity.ruzhu.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class ShenheActivity extends BaseActivity implements View.OnClickListener {

	LinearLayout topLayout, layout_identity;
	ImageView imgBack, img_status, img_edt;
	TextView header_right, txtIDStatus;

	int status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhushenhe);

		// A missing extra yields 0, which matches no case in initView, so the layout is shown
		// exactly as inflated.
		status = getIntent().getIntExtra("idStatus", 0);

		// Must follow setContentView, because findViewById only searches the layout already set on
		// the activity.
		initView();
	}

	/**
	 * 初始化视图控件
	 */
	public void initView() {

		layout_identity = (LinearLayout) findViewById(R.id.layout_identity);

		img_status = (ImageView) findViewById(R.id.img_status);
		img_edt = (ImageView) findViewById(R.id.img_edt);
		txtIDStatus = (TextView) findViewById(R.id.txtIDStatus);

		initTop();

		// Statuses 2 and 5 hide both icons. Status 3 hides them and also swaps in a different
		// text. Any other value leaves the views untouched.
		switch (status) {
		case 2:
		case 5:
			img_status.setVisibility(View.INVISIBLE);
			img_edt.setVisibility(View.INVISIBLE);
			break;
		case 3:
			img_status.setVisibility(View.INVISIBLE);
			img_edt.setVisibility(View.INVISIBLE);
			txtIDStatus.setText(R.string.str_shwtg);
			break;
		}
	}

	/**
	 * 设置头部
	 */
	private void initTop() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		header_right = (TextView) findViewById(R.id.header_right);
		header_right.setVisibility(View.GONE);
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
