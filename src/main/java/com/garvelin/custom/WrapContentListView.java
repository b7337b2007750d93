/*
 * A ListView that keeps any height limit from its parent and scrolls within it. Only when the
 * parent imposes no limit does it expand to show every row.
 */
package com.garvelin.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度按内容计算的ListView：有父控件限制时不超过该高度并可滚动，
 * 放在ScrollView等不限高度的父控件中时展开全部行
 */
public class WrapContentListView extends ListView {

	public WrapContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// EXACTLY and AT_MOST specs pass through unchanged. Only UNSPECIFIED, as given by a
		// ScrollView, becomes the largest AT_MOST size a MeasureSpec can hold.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
