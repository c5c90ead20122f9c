package com.galvedor.dtv2.disp.impl;

import java.util.List;

/**
 * 服务: a configured service type, its default port (-1 when none) and its nodes.
 */
public class Service {
	String name;
	int port = -1;
	List nodes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public List getNodes() {
		return nodes;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setNodes(List nodes) {
		this.nodes = nodes;
	}
}
