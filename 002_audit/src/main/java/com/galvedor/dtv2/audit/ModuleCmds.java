/*
 * Holds the integer command codes that ModuleAudit advertises and dispatches on; only the
 * system-audit code is acted on in process.
 */
package com.galvedor.dtv2.audit;

public class ModuleCmds {	
	static final  int CMD_BIS_AUDIT = 0x01000001;	
	public static final  int CMD_SYSTEM_AUDIT = 0x01000002;
	public static final int CMD_SYSTEM_AUDIT_JAVA_SERIAL = 0x01000002;
	public static final int CMD_SYSTEM_AUDIT1 = 0x01000003;
}
