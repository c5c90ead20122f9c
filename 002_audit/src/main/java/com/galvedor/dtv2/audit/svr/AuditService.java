/*
 * Contract for consuming one incoming audit payload stream, with failures reported as
 * ModuleException.
 */
package com.galvedor.dtv2.audit.svr;

import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.InputStream;

public interface AuditService {
	void process(InputStream data)
			throws ModuleException;
}
