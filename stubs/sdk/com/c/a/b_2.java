// Stand-in for an obfuscated analytics SDK class (com.c.a.b_2): its set-up calls, which do nothing here.
package com.c.a;

import android.content.Context;

public class b_2 {
	public enum a_2 {
		E_UM_NORMAL
	}

	public static void a(Context context, a_2 type) {
	}

	public static void a(boolean enable) {
	}

	public static void b(boolean enable) {
	}

	public static void c(boolean enable) {
	}
}
