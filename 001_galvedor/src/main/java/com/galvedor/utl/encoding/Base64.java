package com.galvedor.utl.encoding;

/**
 * Base64 text (RFC 2045 alphabet); decode skips line breaks.
 */
public class Base64
{
	public static byte[] encode(byte[] data)
	{
		// The basic encoder writes no line breaks.
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] decode(String data)
	{
		// The MIME decoder ignores line breaks and any other character outside the alphabet.
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
