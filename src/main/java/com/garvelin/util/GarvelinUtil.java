/*
 * Static helpers shared across screens for hashing, toasts, image loading and sizing, login
 * gating, duration text and small view or device queries. They keep no state of their own.
 * displayNetImage passes work to CommImageEncode and KquRequest, and loginCheck reads LoginInfo
 * and can start LoginActivity.
 */
package com.garvelin.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvelin.activity.LoginActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.encoder.CommImageEncode;
import com.garvelin.volley.KquRequest;

import java.security.MessageDigest;
import java.util.List;

/**
 * 公用工具类
 */
public class GarvelinUtil {

	/**
	 * MD5加密，返回32位小写十六进制字符串
	 */
	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so each byte prints
				// as exactly two hex digits, for example -1 as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Failures, such as a missing MD5 algorithm or a null input, are rethrown as unchecked
			// exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 弹出提示信息
	 */
	public static void showMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 居中显示自定义布局的提示
	 */
	public static void showCustomToast(Context context, View view) {
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 加载网络图片，地址为空时显示默认图片
	 */
	public static void displayNetImage(Context context, String url, ImageView view, int defaultResId) {
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(defaultResId);
			return;
		}
		try {
			// Exceptions from building or sending the request are only printed, leaving the view
			// as it was.
			KquRequest request = new CommImageEncode(context).getRequest(url, view, defaultResId);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取指定宽度的图片地址：在地址后加宽度参数，空地址原样返回
	 */
	public static String getImageSize(String url, int size) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		// An address with no ? gets ?width=360, while one that already has a query gets
		// &width=360.
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "width=" + size;
	}

	/**
	 * 未登录时打开登录页并返回false
	 */
	public static boolean loginCheck(Context context) {
		if (LoginInfo.isLogin()) {
			return true;
		}
		Intent intent = new Intent(context, LoginActivity.class);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return false;
	}

	/**
	 * 毫秒转为"x分x秒"
	 */
	public static String formatDuring(long mss) {
		// For 125000 ms: 125000 / 60000 = 2 minutes and 5000 / 1000 = 5 seconds, giving 2分5秒.
		return mss / 60000 + "分" + (mss % 60000) / 1000 + "秒";
	}

	/**
	 * 毫秒转为"x秒"
	 */
	public static String formatDuringMiao(long mss) {
		return mss / 1000 + "秒";
	}

	/**
	 * 判断指定的Activity是否在前台
	 */
	public static boolean isForeground(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		return list != null && !list.isEmpty() && list.get(0).topActivity != null
				&& className.equals(list.get(0).topActivity.getClassName());
	}

	/**
	 * 隐藏软键盘
	 */
	public static void keybordHint(Activity activity, View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
		// 4.5 + 0.5, cast to 5.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 状态栏高度(px)
	 */
	public int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is not found, and that case yields 0 instead
		// of throwing.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
