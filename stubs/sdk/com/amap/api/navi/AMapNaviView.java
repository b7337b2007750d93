// Stand-in for the AMap navigation view (com.amap.api.navi.AMapNaviView): a plain view (no
// renderer); tapping it is the "exit navigation" button and reaches the view listener.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
	private AMapNaviViewListener listener;

	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(v -> {
			if (listener != null) {
				listener.onNaviCancel();
			}
		});
	}

	public void setAMapNaviViewListener(AMapNaviViewListener listener) {
		this.listener = listener;
	}

	// 没有渲染，生命周期里无事可做
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		listener = null;
	}
}
