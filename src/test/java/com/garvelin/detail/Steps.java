package com.garvelin.detail;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.garvelin.Driver;
import com.garvelin.activity.HotelInforActivity;
import com.garvelin.domain.HotelNearby;
import com.garvelin.gaode.GLocationListener;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** 详情各测试共用的步骤 */
final class Steps {

	/** 从酒店列表点进一家酒店：Intent 里放 HotelSrchNearbyActivity 放的内容，等到房型列出 */
	static HotelInforActivity hotel(Driver d, String csId, LocalDate in, LocalDate out) {
		// A JSON round trip turns the backend's JSONObject into the HotelNearby object that the
		// activity expects.
		HotelNearby hotel = JSON.parseObject(Driver.backend().hotels.hotel(csId).toJSONString(), HotelNearby.class);
		// Both dates are passed as ISO strings.
		Intent intent = new Intent().putExtra("hotel", hotel).putExtra("ruzhuDate", in.toString()).putExtra("lidianDate", out.toString());
		HotelInforActivity a = d.start(HotelInforActivity.class, intent);
		d.until(5000, () -> d.view("ll_gen").getVisibility() == View.VISIBLE);
		return a;
	}

	/** 两三周后的一个星期一：离种子里的订单和别的测试订的日子都远 */
	static LocalDate monday() {
		// TemporalAdjusters.next is strictly after today, so the result always falls 15 to 21 days
		// ahead (today a Sunday gives 1 + 14).
		return LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(2);
	}

	static String text(Driver d, String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/** 本机定位，同首页：高德定位（替身）的结果经 GLocationListener 存下 */
	static void locate(Driver d) {
		AMapLocationClient client = new AMapLocationClient(d.current());
		client.setLocationListener(new GLocationListener(new Handler()));
		client.startLocation();
		// Gives the Handler time to deliver the location before callers continue.
		d.settle(100);
	}

	/** 替身地图、街景没有画面：读它们记下的状态 */
	static Object field(Object o, String name) {
		try {
			// getDeclaredField searches only the object's own class, so fields inherited from
			// superclasses are not found.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			// Wrapping the checked exception in an unchecked one lets callers skip throws clauses.
			throw new IllegalStateException(e);
		}
	}
}
