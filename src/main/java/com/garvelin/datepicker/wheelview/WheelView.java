/*
 * A touch-driven wheel of numbered items whose texts come from a NumericWheelAdapter. Rows are
 * twice the text size tall. The current item sits in the centre band between two lines, and
 * mOffset shifts all rows while dragging. A drag moves the current item by one each time the
 * offset passes half a row, and wraps at the ends when cyclic. Release or cancel clears the
 * offset, so the wheel settles on the current item.
 */
package com.garvelin.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvelin.datepicker.wheelview.adapter.NumericWheelAdapter;

/**
 * 滚轮选择器：上下拖动切换当前项，中间一行是选中项，松手后停在最近的一项
 */
public class WheelView extends View {

	private NumericWheelAdapter mAdapter;
	// 可见的行数
	private int mVisibleItems = 5;
	// 是否循环滚动
	private boolean mCyclic;
	private int mCurrentItem;
	// 拖动中的偏移（像素）
	private float mOffset;
	private float mLastY;
	/**
	 * Fixed at construction as twice the text size, and used for both drawing and drag thresholds.
	 */
	private final int mItemHeight;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
		mItemHeight = (int) (mPaint.getTextSize() * 2);
	}

	public void setViewAdapter(NumericWheelAdapter adapter) {
		mAdapter = adapter;
		// A new adapter restarts at item 0 with no drag offset.
		mCurrentItem = 0;
		mOffset = 0;
		invalidate();
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
		invalidate();
	}

	public void setCurrentItem(int index) {
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		if (count > 0) {
			// Cyclic with 12 items: -1 becomes (-1 % 12 + 12) % 12 = 11 and 13 becomes 1.
			// Otherwise the index is clamped to 0..11. With no items the call does nothing.
			mCurrentItem = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wide enough for four digits at the current text size, plus padding.
		int width = (int) mPaint.measureText("0000") + getPaddingLeft() + getPaddingRight();
		int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		mPaint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
		canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		// One extra row beyond each visible edge, so rows sliding in during a drag are already
		// drawn.
		int half = mVisibleItems / 2 + 1;
		for (int i = -half; i <= half && count > 0; i++) {
			int index = mCurrentItem + i;
			if (mCyclic) {
				// Cyclic wheels wrap the index. Non-cyclic wheels leave blank rows past either
				// end.
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// The text size / 3 term lowers the baseline so the text sits roughly centred on the
			// row's middle.
			float y = centerY + i * mItemHeight + mOffset + mPaint.getTextSize() / 3;
			canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, y, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			// Stops the parent from taking the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			// 偏移超过半行就换到上一项或下一项
			while (mOffset > mItemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
				mOffset -= mItemHeight;
				setCurrentItem(mCurrentItem - 1);
			}
			while (mOffset < -mItemHeight / 2f && (mCyclic || mCurrentItem < count - 1)) {
				mOffset += mItemHeight;
				setCurrentItem(mCurrentItem + 1);
			}
			break;
		default:
			// Any other action, including release and cancel, clears the offset, so the wheel
			// settles on the current item.
			mOffset = 0;
			break;
		}
		invalidate();
		return true;
	}
}
