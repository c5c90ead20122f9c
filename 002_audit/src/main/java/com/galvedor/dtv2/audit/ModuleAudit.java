/*
 * Exposes the audit service as a TCP module. The command table advertises two audit commands.
 * loadConfig builds a Spring-style context from a file and takes the auditService bean from it.
 * process hands the raw request bytes for CMD_SYSTEM_AUDIT to that service as a stream. loadConfig
 * must run before process, because auditService starts as null.
 */
package com.galvedor.dtv2.audit;

import com.galvedor.dtv2.audit.svr.AuditService;
import com.galvedor.dtv2.util.XBeanFactory;
import com.galvedor.dtv2.util.XSpringFileSystemApplicationContext;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.CMD_PAIR;
import com.galvedor.tcpmod.module.ModuleNetServiceAdapter3;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.ByteArrayInputStream;

public class ModuleAudit extends ModuleNetServiceAdapter3 {
	XBeanFactory config = null;	
	AuditService auditService = null;
	
	public CMD_PAIR []  getCmdPair(){
		return CMD_PAIRS;
	}
	
	/**
	 * Each entry pairs a command code with its descriptive strings; getCmdPair returns this shared
	 * static array itself, not a copy.
	 */
	static CMD_PAIR [] CMD_PAIRS = {
		new CMD_PAIR(ModuleCmds.CMD_BIS_AUDIT, "认证用户", "null", "utf-8编码的XML数据，包含所有的模块和命令"),
		new CMD_PAIR(ModuleCmds.CMD_SYSTEM_AUDIT, "认证用户", "null", "utf-8编码的XML数据，包含所有的模块和命令"),
	};
	public void loadConfig(String fileName) throws ModuleException {
		config = new XSpringFileSystemApplicationContext(fileName);	
		auditService = (AuditService)config.getBean("auditService");
	}
	
	/**
	 * A handled command returns null, so the reply carries no payload; any other command code
	 * raises ModuleException with the unsupported-command error code.
	 */
	public byte[] process(Object sess, int cmd, byte[] input) throws ModuleException {
		switch(cmd){
			case ModuleCmds.CMD_SYSTEM_AUDIT:
				auditService.process(new ByteArrayInputStream(input));
				return null;
			default:
				throw new ModuleException(ErrorMessage.ERROR_UNSUPPORT_CMD, "不支持的命令");//UNsupported cmd.
		}
	}
}
