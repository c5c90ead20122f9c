/* Stand-in for outside code (the ASN.1 library): decoded data that does not fit its context. */
package com.galvedor.asn1;

public class Asn1DecodeContextException extends Exception {
	private static final long serialVersionUID = 1L;

	public Asn1DecodeContextException(String message) {
		super(message);
	}
}
