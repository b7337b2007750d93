/*
 * Runs the launch screen: asks the server for the app's latest version, then either offers an
 * update or opens AppMainActivity. Message 1 sends the version request, message 2 receives a
 * VersionModel in obj and lets VersionManager.unpdate decide whether the update dialog is shown,
 * and VersionManager.FLAG_DOWNLOAD_APK_FAIL starts the download again. versionManager is kept in a
 * field so the retry message reaches the instance created for message 2. Any message that fails
 * checkMsg goes straight to the main screen.
 */
package com.garvelin.handler;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.BaseActivity;
import com.garvelin.common.VersionManager;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.VersionEncoder;
import com.garvelin.error.ApiException;
import com.garvelin.main.R;
import com.garvelin.model.VersionModel;
import com.garvelin.volley.KquRequest;

public class WelcomeHandler extends BaseHandler {

	BaseActivity activity;
	/**
	 * Stays null until a version reply with a non-null result arrives, so a retry message received
	 * before that does nothing.
	 */
	private VersionManager versionManager;

	public WelcomeHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ApiException ae = super.checkMsg(msg);
		// A failed check still leads to the main screen, so launch goes on when the version query
		// fails.
		if (ae.getCode() != 100) {
			activity.cancelLoading();
			startAppMain();
			return;
		}
		if (1 == msg.what) {
			try {
				BaseEncoder encoder = new VersionEncoder();
				VersionModel model = new VersionModel();
				model.setUrl("http://api.example:7777/hotel-interface/hotel/appversion/getversiondetail");
				model.setAppCode("GoGoRoom_Android");
				KquRequest kquRequest = encoder.getRequest(model,
						new String[] { "appCode" });
				kquRequest.setClassName(model.getClass().getName());
				kquRequest.setMethod(0);
				kquRequest.httpRequest(kquRequest.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (2 == msg.what) {
			final VersionModel model = (VersionModel) msg.obj;
			if (model.getResult() != null) {
				// This handler is passed in, and it is the one that handles FLAG_DOWNLOAD_APK_FAIL
				// below.
				versionManager = new VersionManager(activity, model, this);
				if (versionManager.unpdate()) {
					showUpdateDialog(model, versionManager);
				} else {
					startAppMain();
				}
			} else {
				startAppMain();
			}
		} else if (VersionManager.FLAG_DOWNLOAD_APK_FAIL == msg.what) {
			if (versionManager != null) {
				versionManager.downLoadApk();
			}
		}
	}

	private void showUpdateDialog(final VersionModel model,
			final VersionManager versionManager) {
		final CommHintDialog dialog = new CommHintDialog(activity);
		// Touching outside the dialog does not close it, so the user must pick one of the two
		// buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getCloseImage().setVisibility(View.INVISIBLE);
		dialog.getContentText().setTextSize(12);
		dialog.getContentText().setTextColor(
				activity.getResources().getColor(R.color.subway_text));
		dialog.getLogoImage().setImageResource(R.drawable.login_logo);
		dialog.getTitleText().setText(
				"最新版本：" + model.getResult().getLastestVersion());
		dialog.getContentText().setText(model.getResult().getRemark());
		dialog.getVerifyText().setText("下载");
		dialog.getCancelText().setText("取消");
		dialog.getCancelText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With isupdate equal to 1, cancelling just closes the dialog and continues. Any
				// other value sends the user to the home screen and kills the process, so the app
				// cannot be entered without updating.
				if (model.getResult().getIsupdate() == 1) {
					dialog.dismiss();
					startAppMain();
				} else {
					// 隐藏至后台
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});
		dialog.getVerifyText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open while the download runs.
				versionManager.downLoadApk();
			}
		});
		dialog.show();
	}

	final void startAppMain() {
		Intent intent = new Intent(activity, AppMainActivity.class);
		activity.startActivity(intent);
		// Finishing the welcome screen keeps Back from returning to it.
		activity.finish();
	}
}
