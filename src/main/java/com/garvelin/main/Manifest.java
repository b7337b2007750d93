/*
 * Declares the app's custom JPush message permission name.
 */
package com.garvelin.main;

public final class Manifest {
	public static final class permission {
		/**
		 * 极光推送 权限声明
		 */
		public static final String JPUSH_MESSAGE = "com.garvelin.main.permission.JPUSH_MESSAGE";
	}
}
