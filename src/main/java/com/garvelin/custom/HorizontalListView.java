/*
 * A horizontal AdapterView that creates one child per adapter item, lays them out side by side and
 * scrolls by drag gestures. A data change sets mDataChanged and requests layout. onMeasure then
 * rebinds children through getView, reusing the view at the same index. onLayout places children
 * left to right and records the total content width, which bounds every scroll. Touches go to the
 * children first and then to a GestureDetector, which handles drags and maps taps to item clicks.
 */
package com.garvelin.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向排列、可左右拖动的列表，点击某项时回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	// 数据有变化，需要重新绑定子项
	private boolean mDataChanged;
	// 全部子项的总宽度
	private int mContentWidth;
	private final GestureDetector mGesture;

	/**
	 * Both callbacks only mark the data dirty. The actual rebinding happens in the next onMeasure.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down is needed for the detector to report the scroll and tap
				// events that follow.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Once a drag starts, the parent, such as a vertical scroller, is stopped from
				// taking the gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
				scrollToX(getScrollX() + (int) distanceX);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Converts the tap from view to content coordinates. Child i is adapter position
				// i, since a child exists for every item.
				int x = (int) e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer trigger layouts here.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// All children are dropped and scroll reset, so the new adapter's views are built from
		// scratch.
		removeAllViewsInLayout();
		scrollTo(0, 0);
		mObserver.onChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		// Only positions that already have a child can be selected. The child's left edge is
		// scrolled to the view's left side.
		if (position >= 0 && position < getChildCount()) {
			scrollToX(getChildAt(position).getLeft());
		}
	}

	/**
	 * 滚动到x，限制在内容范围内
	 */
	private void scrollToX(int x) {
		// With content 1000 px wide and a view 300 px wide, x is kept in 0 to 700. If content is
		// narrower than the view, the upper bound is negative and max makes it 0.
		scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		if (mDataChanged) {
			// 复用已有的子项重新绑定数据
			for (int i = 0; i < count; i++) {
				// getView receives the child currently at index i as convertView. If it returns a
				// different view, that view replaces the old one at the same index.
				View old = i < getChildCount() ? getChildAt(i) : null;
				View child = mAdapter.getView(i, old, this);
				if (child != old) {
					if (old != null) {
						removeViewInLayout(old);
					}
					ViewGroup.LayoutParams params = child.getLayoutParams();
					if (params == null) {
						// Default: width wraps its content and height fills the list.
						params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
					addViewInLayout(child, i, params, true);
				}
			}
			// Drops children left over when the item count shrank.
			if (getChildCount() > count) {
				removeViewsInLayout(count, getChildCount() - count);
			}
			mDataChanged = false;
		}
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Widths are unconstrained, so each child takes its natural width. Heights follow the
			// list's spec minus padding, and the tallest child sets the wrap height.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are placed edge to edge with no gaps, starting at the left padding.
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		mContentWidth = x + getPaddingRight();
		// Re-clamps the current scroll, since content may have become narrower after a data
		// change.
		scrollToX(getScrollX());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// The detector sees every event even if a child handled it, so dragging works over
		// clickable children.
		return mGesture.onTouchEvent(ev) || handled;
	}
}
