// Stand-in for the ID/passport reader SDK's preferences helper
// (com.dalbelia.passport.sdk.utils.SharedPreferencesHelper): values kept in one SharedPreferences file.
package com.dalbelia.passport.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
	private static final String FILE = "passport_sdk";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}
}
