/*
 * Starts a version check by sending message 1 to a WelcomeHandler. The VersionModel that later
 * arrives through the EventBus goes back to that handler as message 2, and the activity is
 * registered before the first message and unregistered in onDestroy.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.os.Message;

import com.garvelin.handler.WelcomeHandler;
import com.garvelin.main.R;
import com.garvelin.model.VersionModel;

import de.greenrobot.event.EventBus;

/**
 * 启动页：检查版本，然后进入首页
 */
public class WelcomeActivity extends BaseActivity {

	private WelcomeHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		handler = new WelcomeHandler(this);
		EventBus.getDefault().register(this);
		// what = 1 请求版本信息，结果由 onEventMainThread 以 what = 2 转给 handler
		handler.sendEmptyMessage(1);
	}

	/**
	 * Passes the model on unchanged, including a failed one; no check is made here.
	 */
	public void onEventMainThread(VersionModel model) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = model;
		handler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
