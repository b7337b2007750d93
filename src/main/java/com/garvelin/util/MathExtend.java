/*
 * Does money arithmetic in BigDecimal so that decimal inputs avoid binary floating-point error.
 * The String forms return plain digits with no exponent, and every step that rounds or divides
 * uses half-up to the scale the caller gives.
 */
package com.garvelin.util;

import java.math.BigDecimal;

/**
 * 精确的金额运算(BigDecimal)，舍入均为四舍五入
 */
public class MathExtend {

	/** 加法 */
	public static String add(String v1, String v2) {
		return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
	}

	/** 乘法，去掉末尾的0，如"0.85"×"10"得"8.5" */
	public static String multiply(String v1, String v2) {
		return new BigDecimal(v1).multiply(new BigDecimal(v2)).stripTrailingZeros().toPlainString();
	}

	/** 乘法 */
	public static Double multiply(Double v1, Double v2) {
		return new BigDecimal(v1.toString()).multiply(new BigDecimal(v2.toString())).doubleValue();
	}

	/** 除法，保留scale位小数 */
	public static double divide(double v1, double v2, int scale) {
		// Double.toString keeps an input such as 0.1 exact. A zero divisor throws
		// ArithmeticException, and divide(1, 3, 2) gives 0.33.
		return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 除法，保留scale位小数 */
	public static String divideCustom(String v1, String v2, int scale) {
		return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** 保留scale位小数 */
	public static Double round(Double v, int scale) {
		return new BigDecimal(v.toString()).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 保留scale位小数 */
	public static String round(String v, int scale) {
		// round("2.345", 2) gives "2.35", and a larger scale pads with zeros, so round("1.5", 2)
		// gives "1.50".
		return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
