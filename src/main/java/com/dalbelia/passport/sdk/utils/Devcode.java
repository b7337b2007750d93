/*
 * Holds one public static string that any code can read or replace.
 */
package com.dalbelia.passport.sdk.utils;

public class Devcode {

	public static String devcode="YOUR_DEVCODE";
}
