// Stand-in for an analytics SDK (com.stats.agent.StatAgent): page statistics, which do nothing here.
package com.stats.agent;

import android.content.Context;

public class StatAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
