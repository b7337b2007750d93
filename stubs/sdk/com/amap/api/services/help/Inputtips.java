// Stand-in for the AMap input tips (com.amap.api.services.help.Inputtips). With no place data the
// tips are the typed keyword itself and, when a city is given, the keyword within that city.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		if (keyword == null || keyword.trim().length() == 0) {
			throw new AMapException("无效的参数 - IllegalArgumentException");
		}
		final List<Tip> tips = new ArrayList<Tip>();
		tips.add(new Tip(keyword.trim()));
		if (city != null && city.length() > 0 && !keyword.contains(city)) {
			tips.add(new Tip(city + keyword.trim()));
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onGetInputtips(tips, 0);
		});
	}

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tipList, int rCode);
	}
}
