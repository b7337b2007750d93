/*
 * Speaks navigation messages through Android TextToSpeech as a single shared instance. getInstance
 * creates the shared object, init starts the engine, and the engine later calls onInit, which
 * marks it ready and sets Chinese; startSpeaking turns playback on. Navigation callbacks pass
 * fixed or supplied text to playText, which speaks only when playback is on, the engine is ready
 * and the text is not empty, queuing each phrase after the one before. destroy stops and shuts
 * down the engine and clears the shared instance, so the next getInstance builds a fresh object.
 */
package com.garvelin.gaode;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * 导航语音播报：用系统TextToSpeech朗读导航文字。
 * 用法：getInstance -> init -> startSpeaking，作为AMapNaviListener设给AMapNavi，退出时destroy。
 */
public class TTSController implements AMapNaviListener, TextToSpeech.OnInitListener {

	private static TTSController instance;
	private Context context;
	private TextToSpeech tts;
	/** 语音引擎是否已就绪 */
	private boolean ready;
	/** 是否播报 */
	private boolean speaking;

	private TTSController(Context context) {
		// Only the application context is kept, so the shared instance does not hold on to an
		// activity after it closes.
		this.context = context.getApplicationContext();
	}

	public static TTSController getInstance(Context context) {
		// Not synchronized. The first caller's context is used, and contexts passed on later calls
		// are ignored.
		if (instance == null) {
			instance = new TTSController(context);
		}
		return instance;
	}

	/** 初始化语音引擎，完成后回调onInit */
	public void init() {
		// The null check means repeated init calls do not create a second engine while one exists.
		if (tts == null) {
			tts = new TextToSpeech(context, this);
		}
	}

	@Override
	public void onInit(int status) {
		// Any status other than SUCCESS leaves ready false, so playText stays silent even after
		// startSpeaking.
		ready = status == TextToSpeech.SUCCESS;
		if (ready) {
			tts.setLanguage(Locale.CHINA);
		}
	}

	public void startSpeaking() {
		speaking = true;
	}

	/** 停止播报并释放语音引擎 */
	public void destroy() {
		speaking = false;
		ready = false;
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
		}
		// Clearing the shared instance makes getInstance create a new controller. A caller still
		// holding the old one gets silence, because destroy set both flags to false.
		instance = null;
	}

	private void playText(String text) {
		if (speaking && ready && text != null && text.length() > 0) {
			// QUEUE_ADD appends the text after anything already being spoken instead of cutting it
			// off.
			tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
		}
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		playText(text);
	}

	@Override
	public void onArriveDestination() {
		playText("到达目的地");
	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
		playText("路径规划失败");
	}

	@Override
	public void onReCalculateRouteForYaw() {
		playText("您已偏航，重新规划路线");
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		playText("前方拥堵，重新规划路线");
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
		if (!enabled) {
			playText("请打开GPS");
		}
	}

	// 其余导航事件无需播报
	@Override
	public void onInitNaviFailure() {
	}

	@Override
	public void onInitNaviSuccess() {
	}

	@Override
	public void onStartNavi(int naviType) {
	}

	@Override
	public void onTrafficStatusUpdate() {
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
	}

	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onCalculateRouteSuccess() {
	}

	@Override
	public void onArrivedWayPoint(int wayId) {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {
	}

	@Override
	public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
	}

	@Override
	public void showCross(AMapNaviCross cross) {
	}

	@Override
	public void hideCross() {
	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
	}

	@Override
	public void hideLaneInfo() {
	}

	@Override
	public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
	}
}
