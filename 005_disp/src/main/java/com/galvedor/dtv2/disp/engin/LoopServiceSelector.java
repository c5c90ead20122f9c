package com.galvedor.dtv2.disp.engin;

import com.galvedor.dtv2.disp.impl.Service;
import com.galvedor.dtv2.disp.impl.ServiceNode;

import java.util.List;

public class LoopServiceSelector implements ServiceSelector {

	
	/**
	 * 
	 * 于node连接的数量，那么使用均衡算法
	 * 
	 * @param service
	 * @return
	 */
	protected synchronized ServiceNode selectOn(Service service) {
		if (service == null) {
			return null;
		}

		List nodes = service.getNodes();
		if (nodes.size() == 0) {
			return null;
		}
		//仅有一个服务的情况
		if(nodes.size() == 1){
			// A single node is returned whatever its status, and its count is not increased.
			return (ServiceNode)nodes.get(0);
		}
		
		//有多个服务的情况
		long minCount = Long.MAX_VALUE;
		ServiceNode sel = null;
		// 用于保存未知的,但是可用的节点
		ServiceNode unknown = null;
		//遍历服务中的服务点
		for (int i = 0; i < nodes.size(); i++) {
			ServiceNode n = (ServiceNode) nodes.get(i);
			int status = n.getStatus();
			if (status == ServiceNode.STATUS_OK) {
				//如果状态正确，检测原则是：已经使用次数最少的服务
				if (n.getCount() < minCount) {
					minCount = n.getCount();// 大于则保留该值
					sel = n;
				}
			} else if (status == ServiceNode.STATUS_UNKNOWN) {
				// 记录未知的服务备用
				unknown = n;
			}
		}
		
		// When no node is OK, the last UNKNOWN node is returned, or null if every node is in error.
		if (sel == null) {
			//判断错误的话，不再使用此类点
			return unknown;
		}

		// Only the chosen node's count grows, so later calls spread across the OK nodes.
		sel.increace();
		return sel;
	}
	


	public ServiceNode get(Service service) {
		return selectOn(service);
	}
	

}
