/*
 * Shows a status screen marking the guest's identity as verified, stamped with the current time.
 * The "infoType" extra (default 0) chooses between the phone item and the identity section. That
 * value is also passed on when the look button opens RuzhuPersonActivity.
 */
package com.garvelin.activity.ruzhu.person;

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

public class HeshiPersonActivity extends BaseActivity implements View.OnClickListener{

	TextView txt_status,txt_time,header_right;
	LinearLayout layout_identity;
	RelativeLayout item_phone,layout_bottom;
	Button btn_look;
	LinearLayout topLayout;
	ImageView imgBack;
	ImageView img_edt;
	private int infoType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhupz);
		// Read before initView and initHide, because initHide takes it and also needs the views
		// initView binds.
		infoType = getIntent().getIntExtra("infoType", 0);
		initView();
		initHide(infoType);
	}
	public void initView(){
		initTop();
		btn_look = (Button) findViewById(R.id.btn_look);
		btn_look.setOnClickListener(this);
		img_edt = (ImageView) findViewById(R.id.img_edt);
		img_edt.setOnClickListener(this);
		item_phone = (RelativeLayout) findViewById(R.id.item_phone);
		layout_identity = (LinearLayout) findViewById(R.id.layout_identity);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_time.setText(getCurrentTime());
		txt_status = (TextView) findViewById(R.id.txt_status);
	}
	private void initTop(){
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		header_right = (TextView) findViewById(R.id.header_right);
		header_right.setVisibility(View.GONE);
		layout_bottom= (RelativeLayout) findViewById(R.id.layout_bottom);
	}
	public void initHide(int infoType){
		// Only 0 shows the phone item. Any other value shows the identity layout and the bottom
		// bar and hides the edit icon.
		if(infoType == 0){
			item_phone.setVisibility(View.VISIBLE);
			layout_identity.setVisibility(View.GONE);
		}else{
			item_phone.setVisibility(View.GONE);
			layout_identity.setVisibility(View.VISIBLE);
			img_edt.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
		}
		// Passes the status text, the current time and a green text style to BaseActivity's
		// initTextColor.
		this.initTextColor(txt_status, "身份已核实", getCurrentTime(), R.style.style_green_12);
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_look:
			Intent intent = new Intent(HeshiPersonActivity.this,RuzhuPersonActivity.class);
			intent.putExtra("infoType", infoType);
			startActivity(intent);
			// Finishing means going back from RuzhuPersonActivity skips this screen.
			finish();
			break;
		default:
			break;
		}
	}
}
