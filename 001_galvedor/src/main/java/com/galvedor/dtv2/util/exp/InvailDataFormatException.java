/*
 * Checked exception for an unacceptable data format. Its four constructors only forward the
 * message and cause to Exception and add no state.
 */
package com.galvedor.dtv2.util.exp;

/**
 * 典型的例子: 非法的ODBC数据格式, 如timestamp '2009-07-16 21:06:12.'
 * 
 */
public class InvailDataFormatException extends Exception {

	private static final long serialVersionUID = -6171246919849364241L;

	public InvailDataFormatException() {
		super();
	}

	public InvailDataFormatException(String message) {
		super(message);
	}

	public InvailDataFormatException(Throwable cause) {
		super(cause);
	}

	public InvailDataFormatException(String message, Throwable cause) {
		super(message, cause);
	}

}
