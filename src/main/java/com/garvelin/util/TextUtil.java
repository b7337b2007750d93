/*
 * Compares strings safely when either may be null: two nulls are equal, and one null never equals
 * a string.
 */
package com.garvelin.util;

/**
 * 字符串工具
 */
public class TextUtil {

	/** 可为null的字符串比较，两者都为null时相等 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
