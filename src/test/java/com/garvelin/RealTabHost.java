package com.garvelin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * 宿主的 TabHost 像 Android 的那样：Robolectric 自带的替身把标签的指示视图直接挂在 TabHost 下，
 * 不放进 TabWidget、不挂点击，也不切换；这里不替换任何方法，跑 Android 自己的代码（robolectric.properties 里登记）。
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
