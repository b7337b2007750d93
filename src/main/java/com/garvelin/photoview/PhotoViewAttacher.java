/*
 * Adds zoom, drag and tap handling to an ImageView by becoming its touch listener and passing each
 * event to a scale detector, then a gesture detector. mScale tracks zoom relative to the normal
 * fit. Pinching switches the view to the MATRIX scale type and scales its matrix, dragging moves
 * the matrix only while zoomed, and reset restores the saved scale type.
 */
package com.garvelin.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上手势：双指缩放（1～3倍）、放大后拖动、单击回调OnPhotoTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	/**
	 * 点击图片的回调，x、y是点击位置相对图片宽高的比例（0～1）
	 */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private static final float MAX_SCALE = 3f;

	private final ImageView mImageView;
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private OnPhotoTapListener mPhotoTapListener;
	// 原来的缩放方式，缩放回1倍时恢复
	private final ImageView.ScaleType mScaleType;
	private float mScale = 1f;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		// MATRIX is replaced by FIT_CENTER, since restoring MATRIX would keep the zoomed matrix
		// instead of returning to the normal fit.
		mScaleType = imageView.getScaleType() == ImageView.ScaleType.MATRIX ? ImageView.ScaleType.FIT_CENTER : imageView.getScaleType();
		imageView.setOnTouchListener(this);
		mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return tap(e.getX(), e.getY());
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (mScale > 1f) {
					Matrix matrix = new Matrix(mImageView.getImageMatrix());
					matrix.postTranslate(-distanceX, -distanceY);
					mImageView.setImageMatrix(matrix);
				}
				return true;
			}
		});
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamp the factor so mScale stays within 1 to 3: at mScale 2 the factor is held
				// to 0.5..1.5, so a raw 2 becomes 1.5 and mScale reaches 3.
				float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
				if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
					// 从当前显示的矩阵开始缩放
					Matrix start = new Matrix(mImageView.getImageMatrix());
					mImageView.setScaleType(ImageView.ScaleType.MATRIX);
					mImageView.setImageMatrix(start);
				}
				Matrix matrix = new Matrix(mImageView.getImageMatrix());
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				mImageView.setImageMatrix(matrix);
				mScale *= factor;
				return true;
			}
		});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	/**
	 * 恢复1倍显示
	 */
	void reset() {
		mScale = 1f;
		mImageView.setScaleType(mScaleType);
	}

	/**
	 * 把点击位置换算成图片上的比例并回调
	 */
	boolean tap(float x, float y) {
		if (mPhotoTapListener == null) {
			return false;
		}
		Drawable drawable = mImageView.getDrawable();
		RectF rect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			mImageView.getImageMatrix().mapRect(rect);
		}
		// With the image drawn from x 50 to 250, a tap at 150 gives 0.5; an empty rectangle falls
		// back to the centre.
		float px = rect.width() > 0 ? (x - rect.left) / rect.width() : 0.5f;
		float py = rect.height() > 0 ? (y - rect.top) / rect.height() : 0.5f;
		mPhotoTapListener.onPhotoTap(mImageView, px, py);
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			// 放大时自己处理拖动，不让ViewPager翻页
			v.getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
		}
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// The 1.01 tolerance absorbs rounding from repeated factors, so a pinch back to about 1
		// restores the original scale type.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && mScale <= 1.01f) {
			reset();
		}
		// Always consuming the event keeps both detectors receiving the whole gesture.
		return true;
	}
}
