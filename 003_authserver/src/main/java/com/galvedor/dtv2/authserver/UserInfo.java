package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.authserver.agents.IAuthAgentSession;

/**
 * One client's state on the auth server: its address and the session of the agent it selected.
 */
public class UserInfo {
	/**
	 * Created by ModuleAuth.getUser with the socket address or "local"; session and sessionName
	 * stay null until an agent is selected.
	 */
	String ip;
	IAuthAgentSession session;
	String sessionName;

	public UserInfo(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public IAuthAgentSession getSession() {
		return session;
	}

	public void setSession(IAuthAgentSession session) {
		this.session = session;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}
}
