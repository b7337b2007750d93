/*
 * Computes a 16-bit CRC bit by bit, most significant bit first, with generator 0x1021 and initial
 * value 0, masked to 16 bits.
 */
package com.garvelin.common;

/**
 * 开门指令校验码：XModem算法(多项式0x1021，初值0)，调用方取低8位作为指令末字节
 */
public class CRC8 {

	public static int CRC_XModem(byte[] bytes) {
		int crc = 0x0000;
		for (byte b : bytes) {
			for (int i = 0; i < 8; i++) {
				boolean bit = ((b >> (7 - i)) & 1) == 1;
				boolean c15 = ((crc >> 15) & 1) == 1;
				crc <<= 1;
				if (c15 ^ bit) {
					crc ^= 0x1021;
				}
			}
		}
		return crc & 0xffff;
	}
}
