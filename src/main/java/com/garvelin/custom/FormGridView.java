/*
 * A CustomGridView under its own type; it shows every cell without scrolling itself.
 */
package com.garvelin.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 关键字表格：放在列表项里，展开全部格子
 */
public class FormGridView extends CustomGridView {

	public FormGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
