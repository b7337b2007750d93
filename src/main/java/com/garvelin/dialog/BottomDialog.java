/*
 * A dialog that shows the given layout, either centred at content width or docked to the bottom at
 * full screen width. It closes when touched outside. Both show modes share one helper that adjusts
 * the window before showing it.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.garvelin.main.R;

/**
 * 显示传入布局的对话框，可居中弹出，也可从底部弹出并占满宽度
 */
public class BottomDialog extends Dialog {

	public BottomDialog(Context context, int layoutId) {
		super(context, R.style.dialog);
		setContentView(layoutId);
		setCanceledOnTouchOutside(true);
	}

	/** 居中显示 */
	public void showDialog() {
		show(Gravity.CENTER, LayoutParams.WRAP_CONTENT);
	}

	/** 底部显示，宽度占满屏幕 */
	public void showAtBottom() {
		show(Gravity.BOTTOM, LayoutParams.MATCH_PARENT);
	}

	private void show(int gravity, int width) {
		Window window = getWindow();
		window.setGravity(gravity);
		// Clearing the decor view's padding lets a MATCH_PARENT width reach the screen edges.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		lp.height = LayoutParams.WRAP_CONTENT;
		// The attributes are applied before show, so the dialog opens at its final size and place.
		window.setAttributes(lp);
		show();
	}
}
