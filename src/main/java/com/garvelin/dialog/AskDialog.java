/*
 * A dialog that shows the given layout in the app's dialog style. It closes on an outside touch,
 * and showDialog centres it before showing.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.garvelin.main.R;

/**
 * 说明对话框：显示传入的布局，居中弹出
 */
public class AskDialog extends Dialog {

	public AskDialog(Context context, int layoutId) {
		super(context, R.style.dialog);
		setContentView(layoutId);
		setCanceledOnTouchOutside(true);
	}

	public void showDialog() {
		// The gravity is set on each call, just before show.
		getWindow().setGravity(Gravity.CENTER);
		show();
	}
}
