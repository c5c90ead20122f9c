/*
 * Turns a service type into a URL. It asks the manager for a node and parses that node's url
 * string into an XUrl. It returns null when the manager finds no node. The manager must be set
 * before init or any lookup.
 */
package com.galvedor.dtv2.disp.impl;

import com.galvedor.dtv2.disp.DispService;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.url.XUrl;

public class DispServiceImpl implements DispService{

	ServiceManagers manager = null;
	
	public XUrl  getServiceLocation(String serviceType) throws ErrorException {
		ServiceNode node = manager.getSerivce(serviceType);
		if(node == null){
			return null;
		}
		try {
			return new XUrl(node.getUrl());
		} catch (Exception e) {
			// A node url that XUrl cannot parse is reported as invalid data rather than passed on
			// raw.
			throw new ErrorException(ErrorMessage.ERROR_INVAILD_DATA,e);
		}
	}

	public ServiceManagers getManager() {
		return manager;
	}

	public void setManager(ServiceManagers manager) {
		this.manager = manager;
	}
	
	
	/**
	 * 初始化
	 *
	 */
	public void init()
	{
		manager.init();
	}
}
