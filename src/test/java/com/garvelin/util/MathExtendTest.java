/*
 * Unit tests fix MathExtend's decimal arithmetic: sums of decimal strings without binary drift,
 * half-up rounding of discounted prices, conversion to whole fen by multiplying by 100, and
 * division to a given scale.
 */
package com.garvelin.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 金额运算 */
public class MathExtendTest {

	@Test
	public void cartTotalIsExact() {
		assertEquals("0.3", MathExtend.add("0.1", "0.2"));
	}

	@Test
	public void discountedPriceRoundsHalfUp() {
		assertEquals(Double.valueOf(169.0), MathExtend.round(MathExtend.multiply(199.0, 0.85), 0));
		// 170 × 0.85 is 144.5, which rounds half up to 145.
		assertEquals("145", MathExtend.round(MathExtend.multiply("170", "0.85"), 0));
	}

	@Test
	public void weChatFeeIsWholeFen() {
		assertEquals("12345", MathExtend.multiply("123.45", "100"));
		assertEquals("8.5", MathExtend.multiply("0.85", "10"));
	}

	@Test
	public void divisionKeepsScale() {
		assertEquals("4.2", MathExtend.divideCustom("21", "5", 1));
		assertEquals(2.3, MathExtend.divide(2345, 1000.0, 1), 0);
	}
}
