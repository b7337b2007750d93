/*
 * A ListView whose rows can show a trailing action view, the last child of any row with more than
 * one child. openPosition names the one row whose action view is visible. layoutChildren applies
 * it to every row on each layout pass. A horizontal swipe on release sets or clears it, and a
 * press on any other row clears it.
 */
package com.garvelin.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 左滑显示删除按钮的ListView。
 * 行布局的最后一个子控件是删除按钮：向左滑动某行时显示它，向右滑动、点别的行或调用turnToNormal时隐藏。
 */
public class SlidingMenuListView extends ListView {

	// 显示删除按钮的行
	private int openPosition = INVALID_POSITION;
	/**
	 * Where the current gesture began, recorded on press and compared on release.
	 */
	private float downX, downY;
	/**
	 * Minimum horizontal travel before a release counts as a swipe.
	 */
	private final int touchSlop;

	public SlidingMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 收起删除按钮，恢复正常状态
	 */
	public void turnToNormal() {
		openPosition = INVALID_POSITION;
		requestLayout();
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
				ViewGroup row = (ViewGroup) child;
				// Child i shows adapter position firstVisible + i, so recycled rows hide the
				// action view unless they now show the open position.
				int visibility = getFirstVisiblePosition() + i == openPosition ? VISIBLE : GONE;
				View menu = row.getChildAt(row.getChildCount() - 1);
				if (menu.getVisibility() != visibility) {
					menu.setVisibility(visibility);
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			// A press on the open row itself leaves it open, so its action view can still be
			// tapped.
			if (pointToPosition((int) downX, (int) downY) != openPosition) {
				turnToNormal();
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// A swipe needs more horizontal than vertical travel, and more than the touch slop.
			// For example, dx -50 with dy 10 opens the row, while dx -50 with dy 60 does not.
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				// 横向滑动：左滑展开，右滑收起，不算点击
				openPosition = dx < 0 ? pointToPosition((int) downX, (int) downY) : INVALID_POSITION;
				requestLayout();
				// Turning the release into a cancel stops the ListView from treating the swipe as
				// a click.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.onTouchEvent(ev);
	}
}
