/*
 * Holds an agent's name, description and display name; onProcessListAgents writes these out as the
 * type, desc and display attributes.
 */
package com.galvedor.dtv2.authserver.agent;

public class AgentItemImpl implements AuthItem {
	String name;
	String desc;
	String displayName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
