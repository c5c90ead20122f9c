/*
 * Authenticates a user by name and password, returning user info or throwing ModuleException.
 */
package com.galvedor.dtv2.authserver.webserbice;

import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.tcpmod.module.exp.ModuleException;

public interface SimpleAuth {
	IUserInfo authUser(String user,String pass) throws ModuleException;
}
