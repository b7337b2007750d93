package com.garvelin.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.garvelin.Driver;
import com.garvelin.activity.LocationMapActivity;
import com.garvelin.activity.NaviMapActivity;
import com.garvelin.fragment.MapRoutPlanFragment;
import com.garvelin.gaode.TTSController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** 酒店在地图和实景上；驾车、公交、步行路线；语音导航 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
	}

	@Test
	public void mapStreetViewRoutesAndNavigation() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(1));
		Steps.locate(d);
		d.tap("location_layout");
		assertTrue(d.current() instanceof LocationMapActivity);
		assertEquals("福田花园酒店", Steps.text(d, "header_title"));
		// Double.toString drops trailing zeros, so 22.5410 prints as 22.541.
		assertEquals("[22.541,114.0596]", markers(map("locationFragment")).toString());

		d.tap("map_street_layout_button");
		Object panorama = Steps.field(d.view("panorama_view"), "panorama");
		assertEquals(22.5410, (Double) Steps.field(panorama, "latitude"), 1e-9);
		d.tap("map_street_layout_button");

		// 路线：从本机（定位替身的默认位置）到酒店
		d.tap("map_routplan_layout_button");
		assertEquals("导航", Steps.text(d, "map_rout_plan_text"));
		assertTrue(d.view("rout_plan_map").isShown());
		for (String mode : new String[] { "driver", "bus", "walk" }) {
			d.tap(mode + "_rouplan_image");
			assertTrue(d.view(mode + "_rouplan_image").isSelected());
			// Each mode shows the device position first and the hotel second.
			assertEquals("[22.5431,114.0579, 22.541,114.0596]", markers(map("routPlanFragment")).toString());
		}

		// 本机的语音引擎已就绪
		TTSController.getInstance(d.current()).init();
		// The shadow engine never calls its listener on its own, so SUCCESS is delivered here
		// before navigation starts.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		d.tap("map_routplan_layout_button");
		assertTrue(d.current() instanceof NaviMapActivity);
		assertTrue(d.until(3000, () -> shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()
				.contains("开始导航，全程约292米")));
		d.tap("navi_view");
		assertTrue(d.current() instanceof LocationMapActivity);
	}

	@Test
	public void withoutTheDevicePositionNoRouteIsDrawn() {
		LocalDate mon = Steps.monday();
		// Steps.locate is not called here, so no device position exists.
		Steps.hotel(d, "cs002", mon, mon.plusDays(1));
		d.tap("location_layout");
		d.tap("map_routplan_layout_button");
		d.tap("walk_rouplan_image");
		assertEquals("[]", markers(map("routPlanFragment")).toString());
	}

	private AMap map(String fragment) {
		Object f = Steps.field(d.current(), fragment);
		// The route fragment exposes its map through a getter. Other fragments are read through
		// their private mMap field.
		return f instanceof MapRoutPlanFragment ? ((MapRoutPlanFragment) f).getmMap() : (AMap) Steps.field(f, "mMap");
	}

	/** 地图上还在的标记的位置 */
	@SuppressWarnings("unchecked")
	private static List<String> markers(AMap map) {
		List<String> at = new ArrayList<String>();
		for (Object m : (List<Object>) Steps.field(map, "markers")) {
			LatLng p = (LatLng) Steps.field(m, "position");
			// Hidden markers are left out, so routes that were removed do not count.
			if ((Boolean) Steps.field(m, "visible")) {
				at.add(p.latitude + "," + p.longitude);
			}
		}
		return at;
	}
}
