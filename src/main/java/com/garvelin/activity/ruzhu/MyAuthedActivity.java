/*
 * Shows the identity panel in its already-verified state. The panel gets a tinted background and a
 * visible status icon. Its next button opens CameraPicActivity with authKey 1, and the header's
 * close text finishes the screen.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class MyAuthedActivity extends BaseActivity {
	LinearLayout topLayout;
	TextView txtTopleft, txtTopRight, txtTopTitle;
	RelativeLayout infoLayout;
	ImageView img_IDstatus;
	Button btnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myauthed);
		initView();
	}

	public void initView() {
		initTop();
		infoLayout = (RelativeLayout) findViewById(R.id.include_info);
		// The background color and the visible status icon are what set this panel apart from the
		// unverified layout it shares ids with.
		infoLayout.setBackgroundColor(getResources().getColor(R.color.edt_bg));
		img_IDstatus = (ImageView) infoLayout.findViewById(R.id.img_IDstatus);
		img_IDstatus.setVisibility(View.VISIBLE);
		btnNext = (Button) findViewById(R.id.btn_next);
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only authKey 1 is passed; no guid or other extras are forwarded.
				Intent intent = new Intent(MyAuthedActivity.this,
						CameraPicActivity.class);
				intent.putExtra("authKey", 1);
				startActivity(intent);
			}
		});
	}

	public void initTop() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		txtTopleft = (TextView) findViewById(R.id.img_back);
		txtTopRight = (TextView) findViewById(R.id.txt_right);
		txtTopTitle = (TextView) findViewById(R.id.header_title);
		// The left header view is hidden, so the right-hand close text is the only way out from
		// the header.
		txtTopleft.setVisibility(View.GONE);
		txtTopTitle.setText(R.string.str_myAuth);
		txtTopRight.setText(R.string.str_close);
		txtTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
