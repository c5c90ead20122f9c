/*
 * Contract for initialising a manager and resolving a service type to one node.
 */
package com.galvedor.dtv2.disp.impl;

import com.galvedor.dtv2.util.error.ErrorException;

public interface ServiceManagers {
	
	
	
	public void init();

	public ServiceNode getSerivce(String type) throws ErrorException;
}
