/*
 * A vertical letter index. The view's height is split into equal cells, one per letter, and drawn
 * top to bottom. While touched it shades its background and reports the letter under the finger to
 * a listener, but only when the letter changes. Release or cancel clears the highlight.
 */
package com.garvelin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条，手指按下或滑动到某个字母时通知监听器
 */
public class SideBar extends View {

	/**
	 * 触摸字母改变的监听
	 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	// 索引字母
	private String[] b = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	private OnTouchingLetterChangedListener listener;
	// 当前按下的字母下标
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	/**
	 * 设置索引字母（与列表分组顺序一致）
	 */
	public void setB(String[] b) {
		this.b = b;
		choose = -1;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (b.length == 0) {
			return;
		}
		// With a height of 520 px and 26 letters each cell is 20 px. A 12 px text then has its
		// baseline at 20*i + 16, roughly centred in the cell.
		float cell = (float) getHeight() / b.length;
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.DKGRAY);
			canvas.drawText(b[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For y = 130 of 520 with 26 letters, 130/520*26 = 6.5, truncated to 6, which is "G".
		// Out-of-range indexes are filtered below.
		int index = b.length == 0 ? -1 : (int) (event.getY() / getHeight() * b.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			setBackgroundColor(Color.TRANSPARENT);
			break;
		default:
			setBackgroundColor(0x22000000);
			// The listener is called only on a change of letter, so sliding within one cell
			// reports it once.
			if (index != choose && index >= 0 && index < b.length) {
				choose = index;
				if (listener != null) {
					listener.onTouchingLetterChanged(b[index]);
				}
			}
			break;
		}
		invalidate();
		// Always consumes the event, so move events keep arriving while the finger is outside the
		// bounds.
		return true;
	}
}
