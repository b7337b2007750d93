// Stand-in for the AMap map view (com.amap.api.maps.TextureMapView): a plain view (no renderer)
// that owns an AMap controller between onCreate and onDestroy.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
	private AMap map;

	public TextureMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onCreate(Bundle savedInstanceState) {
		map = new AMap(this);
	}

	public AMap getMap() {
		return map;
	}

	// 没有渲染，暂停/恢复/保存状态时无事可做
	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		if (map != null) {
			map.clear();
			map = null;
		}
	}
}
