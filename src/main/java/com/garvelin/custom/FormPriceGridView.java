/*
 * A CustomGridView under its own type; it shows every cell at full height, with no scrolling of
 * its own.
 */
package com.garvelin.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 价格、星级筛选表格：放在对话框里，展开全部格子
 */
public class FormPriceGridView extends CustomGridView {

	public FormPriceGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
