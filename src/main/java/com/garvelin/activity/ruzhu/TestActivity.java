/*
 * Provides a screen of buttons that each open another activity, plus a version check. onCreate
 * binds every button to one click handler and shows the installed version name. It then creates a
 * WelcomeHandler and registers with EventBus. The version button sends a message with what 1 to
 * that handler. Version replies on the bus go to the same handler, so it receives both the click
 * and the reply.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.activity.ruzhu.person.RuzhuPersonActivity;
import com.garvelin.activity.ruzhu.person.ServiceAuthActivity;
import com.garvelin.handler.WelcomeHandler;
import com.garvelin.main.R;
import com.garvelin.model.VersionModel;

import de.greenrobot.event.EventBus;

public class TestActivity extends BaseActivity implements View.OnClickListener {

	//服务
	Button buttonService;
	Button buttonhand;
	Button buttonpz;
	Button button1;
    Button btnVersion;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button btn6;
	Button btn7;
	TextView text;
	Button btnp;
    /**
     * Created with this activity in onCreate. It receives what 1 from the version button and what
     * 2 carrying a VersionModel from onEventMainThread.
     */
    private WelcomeHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		button1 = (Button) findViewById(R.id.button1);
        btnVersion = (Button)findViewById(R.id.buttonVersion);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		btn4 = (Button) findViewById(R.id.button4);
		btn5 = (Button) findViewById(R.id.button5);
		btn6 = (Button) findViewById(R.id.button6);
		btn7 = (Button) findViewById(R.id.button7);
		buttonpz = (Button) findViewById(R.id.buttonpz);
		buttonhand = (Button) findViewById(R.id.buttonhand);
		buttonService = (Button) findViewById(R.id.buttonService);
		buttonService.setOnClickListener(this);
		buttonpz.setOnClickListener(this);
		buttonhand.setOnClickListener(this);
		btn7.setOnClickListener(this);
		button1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btnVersion.setOnClickListener(this);

		text = (TextView)findViewById(R.id.text);
		// The text shows the versionName of this app's own installed package.
		text.setText("当前版本"+getVersionName());
		// The handler is created before the EventBus registration, so onEventMainThread can never
		// run while handler is still null.
		handler = new WelcomeHandler(this);
		EventBus.getDefault().register(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			startActivity(new Intent(TestActivity.this, RuzhuActivity.class));
			break;
		case R.id.button2:
			startActivity(new Intent(TestActivity.this, BookingOrderActivity.class));
			break;
		case R.id.button3:
			startActivity(new Intent(TestActivity.this, PayActivity.class));
			break;
		case R.id.button4:
			startActivity(new Intent(TestActivity.this, DaifuActivity.class));
			break;
		case R.id.button5:
			startActivity(new Intent(TestActivity.this, QingjieActivity.class));
			break;
		case R.id.button6:
			startActivity(new Intent(TestActivity.this, HuanfangActivity.class));
			break;
        case R.id.buttonVersion:
            // This message has no obj; only what is set.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
			break;
		case R.id.button7:
			startActivity(new Intent(TestActivity.this, HotelSerchActivity.class));
			break;
		case R.id.buttonpz:
			// Both buttonpz and buttonhand open RuzhuPersonActivity; they differ only in the
			// infoType extra.
			Intent picIntent = new Intent(this,RuzhuPersonActivity.class);
			picIntent.putExtra("infoType",1);//图片
			startActivity(picIntent);
			break;
		case R.id.buttonhand://editText界面
			Intent upIntent = new Intent(this,RuzhuPersonActivity.class);
			upIntent.putExtra("infoType",0);//手输
			startActivity(upIntent);
			break;
		case R.id.buttonService://服务采集界面
			//增值服务
			Intent addintent = new Intent(this,ServiceAuthActivity.class);
			startActivity(addintent);
			break;
		default:
			break;
		}

	}
	/**
	 * getPackageInfo is called with flags 0, which returns the basic PackageInfo including
	 * versionName. A lookup failure is printed and not rethrown.
	 */
	private String  getVersionName(){
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return packInfo.versionName;
	}

	/**
	 * The version answer goes to the handler with what = 2 and the event itself in obj.
	 */
	public void onEventMainThread(VersionModel event) {

		Message msg = new Message();
		msg.what = 2;
		msg.obj = event;
		handler.sendMessage(msg);
		
	}
}
