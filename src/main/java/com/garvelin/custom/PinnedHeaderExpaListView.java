/*
 * Keeps the first visible group's header drawn over the top of the list. The adapter must
 * implement HeaderAdapter, otherwise no header is shown. Each scroll callback asks the adapter for
 * the header state of the first visible row. It rebinds one reused header view through
 * configureHeader, lays it out and, when pushed up, shifts it above the top edge. dispatchDraw
 * paints it over the children. dispatchTouchEvent intercepts a touch that starts on the header and
 * toggles that group when the touch is released.
 */
package com.garvelin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 组头悬停的ExpandableListView：滚动时当前组的组头固定在顶部，
 * 下一组的组头到达时把它推上去；点击悬停的组头可收起或展开该组。
 */
public class PinnedHeaderExpaListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * 适配器需要实现的悬停组头接口
	 */
	public interface HeaderAdapter {
		/** 不显示组头 */
		int PINNED_HEADER_GONE = 0;
		/** 显示组头 */
		int PINNED_HEADER_VISIBLE = 1;
		/** 组头被推上去 */
		int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * Returns one of the PINNED_HEADER constants for the row at the top; childPosition is -1
		 * when that row is a group header.
		 */
		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);
	}

	/**
	 * Null when the adapter does not implement HeaderAdapter, which keeps the header hidden.
	 */
	private HeaderAdapter mAdapter;
	// 悬停的组头
	private View mHeaderView;
	private boolean mHeaderVisible;
	/**
	 * Vertical offset of the header, either 0 or negative while it is being pushed up.
	 */
	private int mHeaderTop;
	private int mHeaderGroup;
	// 按下时是否落在悬停组头上
	private boolean mHeaderTouched;

	public PinnedHeaderExpaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
		// Dropped so the next scroll builds the header from the new adapter.
		mHeaderView = null;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
	}

	private void configureHeaderView(int position) {
		// Converts the flat position into group and child. group is negative when the row belongs
		// to no group.
		long packed = getExpandableListPosition(position);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		int state = mAdapter == null || group < 0 ? HeaderAdapter.PINNED_HEADER_GONE : mAdapter.getHeaderState(group, child);
		mHeaderVisible = state != HeaderAdapter.PINNED_HEADER_GONE;
		if (mHeaderVisible) {
			if (mHeaderView == null) {
				// Created once with no convertView and reused for every group; configureHeader is
				// what rebinds it to the current group.
				mHeaderView = getExpandableListAdapter().getGroupView(group, true, null, this);
			}
			mAdapter.configureHeader(mHeaderView, group, child, 255);
			// Measured at the list's full width and its natural height, then laid out at the
			// origin. dispatchDraw supplies the vertical offset.
			mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int height = mHeaderView.getMeasuredHeight();
			mHeaderView.layout(0, 0, getWidth(), height);
			mHeaderGroup = group;
			mHeaderTop = 0;
			View first = getChildAt(0);
			// If the header is 60 px tall and the first row's bottom is at 40, mHeaderTop becomes
			// -20 and only its lower 40 px show.
			if (state == HeaderAdapter.PINNED_HEADER_PUSHED_UP && first != null && first.getBottom() < height) {
				mHeaderTop = first.getBottom() - height;
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the header covers the rows beneath it.
		super.dispatchDraw(canvas);
		if (mHeaderVisible) {
			canvas.save();
			canvas.translate(0, mHeaderTop);
			mHeaderView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Since mHeaderTop is never positive, this tests only the visible band of the header.
			// The decision holds for the rest of the gesture.
			mHeaderTouched = mHeaderVisible && ev.getY() < mHeaderTop + mHeaderView.getHeight();
		}
		if (!mHeaderTouched) {
			return super.dispatchTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			mHeaderTouched = false;
			// 点击悬停组头：收起或展开该组，并回到该组的位置
			if (isGroupExpanded(mHeaderGroup)) {
				collapseGroup(mHeaderGroup);
				// Status 0 for collapsed and 1 for expanded lets the adapter mirror the group's
				// state.
				mAdapter.setGroupClickStatus(mHeaderGroup, 0);
			} else {
				expandGroup(mHeaderGroup);
				mAdapter.setGroupClickStatus(mHeaderGroup, 1);
			}
			// Scrolls so the toggled group's header row is at the top.
			setSelectedGroup(mHeaderGroup);
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			mHeaderTouched = false;
		}
		// Every event of a touch that started on the header is consumed, so the rows underneath
		// never see it.
		return true;
	}
}
