/*
 * Password entry shown as a row of cells. A one-pixel-wide EditText with transparent text and
 * background receives the digits, limited to the number of cells. After each change a TextWatcher
 * redraws the cells, putting a dot in each cell whose index is below the input length. The same
 * watcher calls the listener's onChanged on every change and onMaxLength when the length reaches
 * the cell count. Clicking the row requests focus, which is always redirected to the hidden field,
 * and asks for the keyboard.
 */
package com.garvelin.gridpasswordview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.main.R;

/**
 * 一排密码格子（默认6格，可用passwordLength设置），输入由隐藏的EditText接收，每格显示一个圆点
 */
public class GridPasswordView extends LinearLayout {

	/**
	 * 密码变化的监听
	 */
	public interface OnPasswordChangedListener {
		/** 密码每次变化 */
		void onChanged(String psw);

		/** 输满全部格子 */
		void onMaxLength(String psw);
	}

	private final EditText inputView;
	private final TextView[] cells;
	private OnPasswordChangedListener listener;

	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the passwordLength attribute, defaulting to 6 cells when it is absent; recycle
		// releases the TypedArray once the value has been read.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { R.attr.passwordLength });
		int length = a.getInt(0, 6);
		a.recycle();
		setOrientation(HORIZONTAL);

		inputView = new EditText(context);
		inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		// The length filter keeps the text no longer than the cell count, so afterTextChanged
		// never sees more characters than there are cells.
		inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
		inputView.setCursorVisible(false);
		inputView.setBackgroundColor(Color.TRANSPARENT);
		inputView.setTextColor(Color.TRANSPARENT);
		// One pixel wide but full height, so the field can still take focus and input while
		// staying almost invisible.
		addView(inputView, new LayoutParams(1, LayoutParams.MATCH_PARENT));

		cells = new TextView[length];
		for (int i = 0; i < length; i++) {
			GradientDrawable border = new GradientDrawable();
			border.setColor(Color.WHITE);
			border.setStroke(1, Color.LTGRAY);
			cells[i] = new TextView(context);
			cells[i].setGravity(Gravity.CENTER);
			cells[i].setTextColor(Color.BLACK);
			cells[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			// 44 is multiplied by the screen density, so each cell is at least 44dp tall.
			cells[i].setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
			cells[i].setBackground(border);
			// Zero width with weight 1 splits the remaining width equally among the cells.
			addView(cells[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}

		inputView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String psw = s.toString();
				for (int i = 0; i < cells.length; i++) {
					cells[i].setText(i < psw.length() ? "●" : "");
				}
				if (listener != null) {
					listener.onChanged(psw);
					// Example with 6 cells: typing the sixth digit gives length 6, so onMaxLength
					// fires right after onChanged; deleting back to 5 digits fires only onChanged.
					if (psw.length() == cells.length) {
						listener.onMaxLength(psw);
					}
				}
			}
		});
		// 点格子时弹出键盘
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestFocus();
				((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}

	public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
		this.listener = listener;
	}

	public String getPassWord() {
		return inputView.getText().toString();
	}

	/**
	 * 清空密码
	 */
	public void clearPassword() {
		// Goes through the watcher just as typing does, so every cell is blanked and the listener
		// gets onChanged with an empty string.
		inputView.setText("");
	}

	/**
	 * 同clearPassword
	 */
	public void clear() {
		clearPassword();
	}

	/**
	 * Every focus request on the row, including the one in the click handler, lands on the hidden
	 * input so that key events reach it.
	 */
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// 焦点总是交给输入框
		return inputView.requestFocus();
	}
}
