/*
 * Mutable IUserInfo with a uid, a name and a Properties bag. getProp and getProperties return the
 * same live object, so callers fill it in place.
 */
package com.galvedor.dtv2.authserver.agent.helper;

import com.galvedor.dtv2.authserver.agents.IUserInfo;

import java.util.Properties;

public class XUserInfo implements IUserInfo {

	private Properties prop = new Properties();

	private String uid;
	private String name;
	public Properties getProp() {
		return prop;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public Properties getProperties() {
		return prop;
	}

}
