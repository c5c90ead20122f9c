/*
 * Checked exception for a rejected JDBC URL. The constructors hand the message and cause straight
 * to Exception, and callers must catch or declare it.
 */
package com.galvedor.dtv2.util.exp;

/**
 * JDBC URL的格式是非法的
 */
public class InvailUrlException extends Exception {

	private static final long serialVersionUID = -2339017861881639440L;

	public InvailUrlException() {
		super();
	}

	public InvailUrlException(String message) {
		super(message);
	}

	public InvailUrlException(Throwable cause) {
		super(cause);
	}

	public InvailUrlException(String message, Throwable cause) {
		super(message, cause);
	}

}
