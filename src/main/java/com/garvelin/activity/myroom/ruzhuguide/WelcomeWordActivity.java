package com.garvelin.activity.myroom.ruzhuguide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * Shows a guide page whose header text comes from the "str_title" intent extra; the back image
 * finishes the activity.
 */
public class WelcomeWordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView txt_title;

	private String str_title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra is absent, which replaces the empty default.
		str_title = getIntent().getStringExtra("str_title");
		setContentView(R.layout.activity_welcomword);

		initView();
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);

		// Null or empty leaves the layout's header text in place.
		if (!TextUtils.isEmpty(str_title))
			txt_title.setText(str_title);

		img_back.setOnClickListener(this);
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
