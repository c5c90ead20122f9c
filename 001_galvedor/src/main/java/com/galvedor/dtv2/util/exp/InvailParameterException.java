/*
 * Checked exception for an invalid parameter. Each constructor forwards its message, cause or both
 * unchanged to Exception, so callers must catch or declare it.
 */
package com.galvedor.dtv2.util.exp;

/**
 * 参数非法异常
 */
public class InvailParameterException extends Exception {

	private static final long serialVersionUID = 6815367051606682479L;

	public InvailParameterException() {
		super();
	}

	public InvailParameterException(String message) {
		super(message);
	}

	public InvailParameterException(Throwable cause) {
		super(cause);
	}

	public InvailParameterException(String message, Throwable cause) {
		super(message, cause);
	}

}
