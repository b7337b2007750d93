// Stand-in for the Tencent street view widget (com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView):
// a plain view (no panorama renderer) holding its panorama controller.
package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StreetViewPanoramaView extends FrameLayout {
	private final StreetViewPanorama panorama = new StreetViewPanorama();

	public StreetViewPanoramaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StreetViewPanorama getStreetViewPanorama() {
		return panorama;
	}
}
