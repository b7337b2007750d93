/*
 * Shows the picture-verification page, whose close actions ask for confirmation. The close button
 * opens a dialog inflated from toast_auth_close. In that dialog, the X and cancel only dismiss it,
 * while confirm dismisses it and then finishes the activity. The header's right text has its own
 * listener that finishes the activity directly.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class MyPictureAuthActivity extends BaseActivity implements
		View.OnClickListener {
	LinearLayout topLayout;
	ImageView headImgeView;
	TextView txtTopleft, txtTopRight, txtTopTitle;
	Button btnClose;
	/**
	 * Holds the dialog built most recently. Each call to showCloseToast builds a new one and
	 * overwrites this field, which the dialog's listeners then read.
	 */
	Dialog closeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_auth);
		initTop();
		headImgeView = (ImageView) findViewById(R.id.image_head);
		btnClose = (Button) findViewById(R.id.btn_closePage);
		btnClose.setOnClickListener(this);
	}

	public void initTop() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		txtTopleft = (TextView) findViewById(R.id.img_back);
		txtTopRight = (TextView) findViewById(R.id.txt_right);
		txtTopTitle = (TextView) findViewById(R.id.header_title);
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

	/**
	 * 显示关闭提示
	 */
	public void showCloseToast() {
		// Inflated with no parent because the view becomes the dialog's whole content.
		View toastView = LayoutInflater.from(MyPictureAuthActivity.this)
				.inflate(R.layout.toast_auth_close, null);
		RelativeLayout layout_X = (RelativeLayout) toastView
				.findViewById(R.id.layout_x);
		ImageView img_close = (ImageView) toastView
				.findViewById(R.id.txtclose);
		TextView txtCancel = (TextView) toastView.findViewById(R.id.txt_cancel);
		TextView txtSure = (TextView) toastView.findViewById(R.id.txt_sure);
		closeDialog = new Dialog(MyPictureAuthActivity.this,
				android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		closeDialog.setContentView(toastView);
		closeDialog.show();
		img_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});
		txtCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});
		txtSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the activity finishes, so its window is not left
				// attached to a finishing activity.
				closeDialog.dismiss();
				MyPictureAuthActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_closePage:
			showCloseToast();
			break;
		case R.id.txt_right:
			showCloseToast();
			break;
		default:
			break;
		}
	}
}
