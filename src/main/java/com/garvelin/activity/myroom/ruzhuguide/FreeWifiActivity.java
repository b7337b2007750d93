/*
 * Shows a fixed Wi-Fi network name and password under a title, and the back icon closes the
 * screen.
 */
package com.garvelin.activity.myroom.ruzhuguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * 免费WIFI：网络名称和密码
 */
public class FreeWifiActivity extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView txt_title;
	private TextView txt_wifi_name;// 网络名称
	private TextView txt_wifi_pwd;// 密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freewifi);

		initView();
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_wifi_name = (TextView) findViewById(R.id.txt_wifi_name);
		txt_wifi_pwd = (TextView) findViewById(R.id.txt_wifi_pwd);

		// The texts are hard-coded here, so changing the network details means editing this
		// method.
		txt_title.setText("免费WIFI");
		txt_wifi_name.setText("Hotel-Free-WiFi");
		txt_wifi_pwd.setText("88888888");
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is registered with this listener, so other ids are ignored.
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

}
