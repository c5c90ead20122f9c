package com.galvedor.dtv2.audit.support;

import com.galvedor.dtv2.util.encoding.XCh;

import java.security.MessageDigest;

/**
 * Digest helpers for the audit records' check values.
 */
public class CyptoHelp {
	/**
	 * The MD5 of the string's UTF-8 bytes, as 32 upper-case hex digits.
	 */
	public static String getMD5ofStr(String str) {
		try {
			// Encoding as UTF-8 makes the digest independent of the platform's default charset.
			return XCh.changedByteArrayToString(MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"))).toUpperCase();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
