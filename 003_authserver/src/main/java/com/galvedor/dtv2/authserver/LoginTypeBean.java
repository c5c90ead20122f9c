package com.galvedor.dtv2.authserver;

/**
 * One agent/trust relation of a user: who acts for whom, and how they log in.
 */
public class LoginTypeBean {
	/**
	 * Fields are package-private; as a query argument only userId needs to be set.
	 */
	int userId;
	int agentUserId;
	String agentName;
	int loginType;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getAgentUserId() {
		return agentUserId;
	}

	public void setAgentUserId(int agentUserId) {
		this.agentUserId = agentUserId;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
}
