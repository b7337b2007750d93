/*
 * Supplies a wheel with consecutive integers from minValue to maxValue inclusive, formatted by a
 * printf pattern when given, and followed by a label.
 */
package com.garvelin.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * 数字滚轮的数据：minValue到maxValue的整数，按format格式化，后面加上单位label
 */
public class NumericWheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
	}

	public int getItemsCount() {
		// For 1 to 12 this gives 12. The bounds are inclusive.
		return maxValue - minValue + 1;
	}

	/**
	 * Index 0 maps to minValue. With format "%02d", min 1 and label "h", index 0 gives "01h".
	 */
	public String getItemText(int index) {
		int value = minValue + index;
		return (format == null ? String.valueOf(value) : String.format(format, value)) + label;
	}
}
