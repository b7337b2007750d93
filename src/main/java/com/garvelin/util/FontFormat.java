/*
 * Builds styled text: SpannableStrings with size, colour or strike-through spans over index
 * ranges, and SpannableStringBuilders that join before, middle and after parts with only the
 * middle styled. The range-based methods go through span, which quietly skips an out-of-bounds
 * range instead of letting setSpan throw.
 */
package com.garvelin.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * 文字字号、颜色、删除线格式
 */
public class FontFormat {

	/** 设置[start,end)的字号(dp) */
	public SpannableString fontSize(int size, String text, int start, int end) {
		SpannableString ss = new SpannableString(text);
		span(ss, new AbsoluteSizeSpan(size, true), start, end);
		return ss;
	}

	/** 分别设置字号区间和颜色区间 */
	public SpannableString fontSizeColor(int size, String text, int sizeStart, int sizeEnd, int color, int colorStart,
			int colorEnd) {
		SpannableString ss = fontSize(size, text, sizeStart, sizeEnd);
		span(ss, new ForegroundColorSpan(color), colorStart, colorEnd);
		return ss;
	}

	/** 拼接为 前缀+中间+后缀，中间部分设置颜色和字号 */
	public SpannableStringBuilder fontSizeColor(int color, int size, String before, String after, String middle) {
		SpannableStringBuilder ssb = numberSpannable(color, before, after, middle);
		ssb.setSpan(new AbsoluteSizeSpan(size, true), before.length(), before.length() + middle.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	/** 拼接为 前缀+数字+后缀，数字部分设置颜色 */
	public SpannableStringBuilder numberSpannable(int color, String before, String after, String number) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(before);
		ssb.append(number);
		// The colour covers only the number because the span is set before after is appended; with
		// before 共 and number 3 it covers index 1 to 2.
		ssb.setSpan(new ForegroundColorSpan(color), before.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(after);
		return ssb;
	}

	/** [start,end)加删除线，colorId为颜色资源id */
	public SpannableString lineThrough(int colorId, String text, int start, int end) {
		SpannableString ss = new SpannableString(text);
		span(ss, new StrikethroughSpan(), start, end);
		// Without the shared context only the strike-through is applied, with no colour.
		if (KqzConstant.context != null) {
			span(ss, new ForegroundColorSpan(KqzConstant.context.getResources().getColor(colorId)), start, end);
		}
		return ss;
	}

	/** 区间越界时不设置 */
	private void span(SpannableString ss, Object what, int start, int end) {
		// For text of length 5, start 2 and end 5 is styled, while end 6, or start 3 with end 2,
		// is skipped.
		if (start >= 0 && start <= end && end <= ss.length()) {
			ss.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
