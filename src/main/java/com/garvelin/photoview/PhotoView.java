/*
 * ImageView whose touch gestures are handled by a PhotoViewAttacher built in the constructor;
 * setting a new image resets the attacher's zoom, and tap listeners are passed through to it.
 */
package com.garvelin.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动和点击的图片，手势由PhotoViewAttacher处理
 */
public class PhotoView extends ImageView {

	private final PhotoViewAttacher mAttacher;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAttacher = new PhotoViewAttacher(this);
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		mAttacher.setOnPhotoTapListener(listener);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// 换图后恢复原始大小（构造时mAttacher还没创建）
		if (mAttacher != null) {
			mAttacher.reset();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		mAttacher.reset();
	}

	@Override
	public boolean performClick() {
		// 无障碍等方式的点击按点在图片中央处理
		boolean handled = super.performClick();
		// For a 200 by 100 view the tap lands at (100, 50); the result is true if either handler
		// took the click.
		return mAttacher.tap(getWidth() / 2f, getHeight() / 2f) || handled;
	}
}
