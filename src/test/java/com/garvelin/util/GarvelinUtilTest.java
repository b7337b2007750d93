/*
 * Unit tests fix GarvelinUtil's password digest as lowercase hex MD5 and its countdown texts,
 * where 899999 ms truncates to 14 minutes 59 seconds.
 */
package com.garvelin.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 密码摘要与倒计时文字 */
public class GarvelinUtilTest {

	@Test
	public void passwordIsLowercaseHexMd5() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", GarvelinUtil.MD5("123456"));
	}

	@Test
	public void countdownText() {
		assertEquals("14分59秒", GarvelinUtil.formatDuring(899999));
		assertEquals("59秒", GarvelinUtil.formatDuringMiao(59999));
	}
}
