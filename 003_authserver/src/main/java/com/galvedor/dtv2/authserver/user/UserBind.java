package com.galvedor.dtv2.authserver.user;

/**
 * A host a user is bound to.
 */
public class UserBind {
	/**
	 * CheckPolicyTest refuses a bound user whose USER_MAC has no matching mac,ip pair while
	 * binding checks are on.
	 */
	String ip;
	String mac;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
