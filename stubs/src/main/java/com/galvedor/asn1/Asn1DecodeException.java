/* Stand-in for outside code (the ASN.1 library): data that cannot be decoded. */
package com.galvedor.asn1;

public class Asn1DecodeException extends Exception {
	private static final long serialVersionUID = 1L;

	public Asn1DecodeException(Throwable cause) {
		super(cause);
	}
}
