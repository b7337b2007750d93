/*
 * Draws its image clipped to the largest circle that fits in the view, centred in it.
 */
package com.garvelin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class CustomImageView extends ImageView {

	/**
	 * Reused on every draw so onDraw allocates nothing.
	 */
	private final Path clipPath = new Path();

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置头像图片资源
	 */
	public void setImageSrc(int resId) {
		setImageResource(resId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 只画出内切圆部分
		clipPath.reset();
		// For a 100 by 80 view the circle is centred at (50, 40) with radius 40, so the shorter
		// side sets the size.
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// save and restore keep the clip from affecting anything drawn after this view.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
