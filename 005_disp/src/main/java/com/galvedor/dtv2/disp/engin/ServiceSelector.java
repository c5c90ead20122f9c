/*
 * Declares how a caller picks one node from a service's list of nodes.
 */
package com.galvedor.dtv2.disp.engin;

import com.galvedor.dtv2.disp.impl.Service;
import com.galvedor.dtv2.disp.impl.ServiceNode;

/**
 * 
 * 从一个服务中选取一个合适的服务节点
 * 
 *
 *
 *
 */
public interface ServiceSelector {
	
	public ServiceNode get(Service service);
}
