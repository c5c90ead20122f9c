/*
 * Shared constants for audit clients: begin and end markers, a service name, severity levels
 * rising from ERROR_OK (0) to ERROR_FAILT (5), and two result codes.
 */
package com.galvedor.dtv2.audit.cli;

public class Define {

	public static final int BEGIN = 1;
	public static final int END = 0;
	public static final String SERVCE_NAME_AUTH = "认证服务器";
	public static final int ERROR_OK = 0;
	public static final int ERROR_DEBUG = 1;
	public static final int ERROR_INFO = 2;
	public static final int ERROR_WARING = 3;
	public static final int ERROR_ERROR = 4;
	public static final int ERROR_FAILT = 5;

	public static final int RESULT_OK = 0;
	public static final int RESULT_FAILT = 1;

}
