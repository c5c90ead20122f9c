/*
 * Command codes for the two service-location queries ModuleDisp dispatches.
 */
package com.galvedor.dtv2.disp;

public class Cmd {
	public static final int CMD_QUERY_SERVICE_URL = 29000;
	public static final int CMD_QUERY_SERVICE_URL2= 29001;
}
