// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient): the position comes from
// the system property "garvelin.location" = "lat,lng[,province,city,district,road,cityCode,adCode]".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the AMap client, which locates the device, this one takes its position from the
 * garvelin.location system property, read in locate().
 */
public class AMapLocationClient {
	private static final String DEFAULT = "22.5431,114.0579,广东省,深圳市,福田区,深南大道,0755,440304";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;

	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	/** 定位一次，结果在主线程交给监听器 */
	public void startLocation() {
		final AMapLocation location = locate();
		handler.post(() -> {
			if (listener != null) {
				listener.onLocationChanged(location);
			}
		});
	}

	private AMapLocation locate() {
		String setting = System.getProperty("garvelin.location", DEFAULT);
		String[] f = setting.split(",", -1);
		String[] parts = new String[6];
		for (int i = 0; i < 6; i++) {
			parts[i] = f.length > i + 2 ? f[i + 2].trim() : "";
		}
		try {
			return new AMapLocation(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()), parts, 0, "success");
		} catch (RuntimeException e) {
			return new AMapLocation(0, 0, parts, 1, "定位设置无效: " + setting);
		}
	}
}
