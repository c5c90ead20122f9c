package com.galvedor.dtv2.authserver.agentex;

import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.tcpmod.module.exp.ModuleException;

/**
 * Contract for an agent that checks raw authentication bytes and returns the matching user; a
 * failed check is signalled by ModuleException, not by a null result.
 */
public interface AuthAgentEx
{
	/**
	 * 认证返回的用户信息
	 * @param authData 认证数据
	 * @return 认证正确,返回给定的用户信息
	 * @throws ModuleException : 认证错误
	 */
	public IUserInfo authUser(byte[] authData) throws ModuleException;
}
