// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push server; it keeps the
// alias and tags, so a test or the launcher can deliver a pushed message as ACTION_MESSAGE_RECEIVED.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	/** 当前别名与标签（只读），推送按它们投递 */
	public static volatile String alias = "";
	public static volatile Set<String> tags = Collections.emptySet();
	/** init 之后、且没有停止时才能收到推送 */
	public static volatile boolean running;
	private static boolean debug;

	public static void setDebugMode(boolean enable) {
		debug = enable;
	}

	public static void init(Context context) {
		running = true;
	}

	/** 统计用，推送不受影响 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** alias 或 tags 为 null 表示不改；"" 或空集合表示清除 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		// 有不合法的标签（如 null）时整个设置失败（6005），别名与标签不变
		if (tags != null && tags.contains(null)) {
			if (callback != null) {
				callback.gotResult(6005, JPushInterface.alias, JPushInterface.tags);
			}
			return;
		}
		if (alias != null) {
			JPushInterface.alias = alias;
		}
		if (tags != null) {
			JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
		}
		if (debug) {
			Log.d("JPush", "alias=" + JPushInterface.alias + " tags=" + JPushInterface.tags);
		}
		if (callback != null) {
			callback.gotResult(0, JPushInterface.alias, JPushInterface.tags);
		}
	}
}
