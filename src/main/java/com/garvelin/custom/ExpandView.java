/*
 * A vertical LinearLayout rebuilt from a list of strings, one TextView per string. expand plays a
 * downward reveal and sets a flag. Nothing here collapses the view, so callers clear the flag with
 * setmIsExpand.
 */
package com.garvelin.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 可展开的服务列表：每项一行文字，展开时从上往下拉开
 */
public class ExpandView extends LinearLayout {

	// 是否已展开
	private boolean mIsExpand;

	public ExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * 设置要显示的内容
	 */
	public void setContentView(List<String> list) {
		removeAllViews();
		// 8dp converted to pixels; rows get half of it above and below, and twice it on the left
		// as an indent.
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		for (String text : list) {
			TextView textView = new TextView(getContext());
			textView.setText("· " + text);
			textView.setTextColor(Color.DKGRAY);
			textView.setPadding(padding * 2, padding / 2, padding, padding / 2);
			addView(textView);
		}
	}

	/**
	 * 展开（带动画）
	 */
	public void expand() {
		// Scales height from 0 to 1 while keeping width. The default pivot is the top-left corner,
		// so content unrolls downward.
		Animation animation = new ScaleAnimation(1f, 1f, 0f, 1f);
		animation.setDuration(200);
		startAnimation(animation);
		mIsExpand = true;
	}

	public boolean isExpand() {
		return mIsExpand;
	}

	/**
	 * The only way to clear the flag, since expand only ever sets it.
	 */
	public void setmIsExpand(boolean isExpand) {
		this.mIsExpand = isExpand;
	}
}
