/*
 * Declares a session-based authentication client: obtain a SessionObject, authenticate a user with
 * session data and properties, list authentication types, then close.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.Properties;

public interface IAuthClient2 {
	public SessionObject getSession() throws ModuleException;
	
	public byte[] authUser(String uid, String session, Properties prop, String sessionFlag, byte[] userdata) throws ModuleException;

	public AuthItem[] listAuthtypes() throws ModuleException;
	
	public void close();
}
