/*
 * Console helpers: Dp prints one line, and printHexDump prints bytes in offset, hex and text
 * columns, sixteen bytes per row. It uses toHex for the offset and toChar for each hex digit.
 */
package com.galvedor.dtv2.audit.cli;

public class Utl {
	public static void Dp(String s) {
		System.out.println(s);
	}

	protected static final char[] encodingTable = { '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * For byte 0xA7, the high call gives (0xA7 & 0xF0) >> 4 = 10, which is 'a', and the low call
	 * gives 7, which is '7'; masking first keeps negative bytes within 0 to 15.
	 */
	static char toChar(byte c, boolean low) {
		int val = 0;
		if (low) // 低位
			val = c & 0xF;
		else
			// 高位
			val = (c & 0xF0) >> 4;
		return encodingTable[val];
	}

	/**
	 * Pads with leading zeros but never truncates, so toHex(32, 8) gives "00000020".
	 */
	static String toHex(int val, int length) {
		StringBuffer buf = new StringBuffer();
		String v = Integer.toHexString(val);
		for (int i = v.length(); i < length; i++)
			buf.append('0');
		buf.append(v);
		return new String(buf);
	}

	/**
	 * dataLength must not exceed data.length, and zero prints nothing. For 20 bytes, rows start at
	 * 00000000 and 00000010. The second row fills its twelve missing byte slots with spaces so the
	 * text column lines up.
	 */
	public static void printHexDump(byte[] data, int dataLength) {
		if (data == null)
			return;
		int length = dataLength;
		int bufferIndex = 0;
		StringBuffer buf = new StringBuffer();
		int index = 0;
		while (length != 0) {
			int count = length > 16 ? 16 : length;

			buf.delete(0, buf.length());
			buf.append(toHex(index, 8)); // 偏移量
			buf.append(" ");

			int i;
			for (i = 0; i < count; i++) {
				buf.append(toChar(data[bufferIndex + i], false));
				buf.append(toChar(data[bufferIndex + i], true));

				if (i == 7)
					buf.append("  ");
				else
					buf.append(' ');
			}
			// 不足16字节的行用空格补齐
			for (; i < 16; i++) {
				buf.append(' ');
				buf.append(' ');

				if (i == 7)
					buf.append("  ");
				else
					buf.append(' ');
			}
			buf.append(' ');
			for (i = 0; i < count; i++) {
				// Only printable ASCII from 32 to 126 is shown as itself; every other byte,
				// negatives included, prints as '.'.
				if (data[bufferIndex + i] >= 32 && data[bufferIndex + i] <= 126) {
					buf.append((char) data[bufferIndex + i]);
				} else {
					buf.append('.');
				}
			}

			System.out.println(buf);

			length -= count;
			bufferIndex += count;
			index += count;
		}
	}
}
