/*
 * Contract for listing the available agents and picking one of them by key.
 */
package com.galvedor.dtv2.authserver.agent;

import com.galvedor.tcpmod.module.exp.ModuleException;

public interface IAgentManager {

	AuthItem[] getAuthAgentList();
	
	IAgentItem getSelect(String key) throws ModuleException;
}
