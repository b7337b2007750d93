/*
 * Subclass of the datepicker WheelView that adds nothing beyond the XML-inflation constructor.
 */
package com.garvelin.timeselect;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 到店时间选择用的滚轮（时、分）
 */
public class WheelView extends com.garvelin.datepicker.wheelview.WheelView {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
