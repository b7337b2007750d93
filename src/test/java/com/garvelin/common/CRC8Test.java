/*
 * Checks the CRC that ends the open and close commands against a separate XModem implementation,
 * once on a reference string and once on each four-byte command.
 */
package com.garvelin.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 开门/关门指令末字节：XModem CRC(多项式0x1021，初值0)的低8位 */
public class CRC8Test {

	/** 逐字节移位算法，与被测的逐位算法相互独立 */
	private static int xmodem(byte[] data) {
		// Starts from zero, the XModem initial value.
		int crc = 0;
		for (byte b : data) {
			// Each byte is XORed into the high half of the 16-bit register, and its eight bits are
			// then shifted out one at a time.
			crc ^= (b & 0xff) << 8;
			for (int i = 0; i < 8; i++) {
				// When bit 15 is set, the shift pushes it out and the polynomial is XORed in. Bits
				// above 15 never feed back into the low 16.
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		// Bits shifted past bit 15 build up in the int, so only the low 16 are kept.
		return crc & 0xffff;
	}

	@Test
	public void matchesPolynomial() throws Exception {
		assertEquals(0x31C3, CRC8.CRC_XModem("123456789".getBytes("US-ASCII")));
		byte[] open = { 0x0B, 0x0D, 0x05, 0x01 };
		byte[] close = { 0x0B, 0x0D, 0x05, 0x02 };
		assertEquals(xmodem(open), CRC8.CRC_XModem(open));
		// The close command compares only the low byte, since that is what the command carries.
		assertEquals((byte) xmodem(close), (byte) CRC8.CRC_XModem(close));
	}
}
