/*
 * Extends IAuthAgentSession with simple, which takes authentication data as a raw Map and returns
 * an IUserInfo; each string constant holds its own name.
 */
package com.galvedor.dtv2.authserver.agents;

import java.util.Map;

public interface IAuthAgentSession2 extends IAuthAgentSession
{
	
	public String USER_ACCOUNT = "USER_ACCOUNT";
	
	public String USER_PASSWORD = "USER_PASSWORD";
	
	public String USER_SN = "USER_SN";
	
	public String USER_CERT = "USER_CERT";			//client certificate

	public String USER_SIGN = "USER_SIGN";
	
	public String USER_SIGNSRC = "USER_SIGNSRC";
	
	public String USER_SIGNALG = "USER_SIGNALG";	//signature algorithm
	
	public IUserInfo simple(Map authData) throws Exception;
}
