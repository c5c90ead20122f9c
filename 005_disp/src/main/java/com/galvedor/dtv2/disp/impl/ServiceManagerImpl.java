/*
 * Resolves a service type to one node. On first use the service map is loaded lazily from the
 * config factory. The entry for the type is looked up and, when it is a Service with nodes, handed
 * to the selector. init gives the same map to the checker thread and starts it, so the checker
 * updates the status of the very node objects the selector reads. Config load failures become
 * ErrorException, and any failure in init becomes a RuntimeException.
 */
package com.galvedor.dtv2.disp.impl;

import com.galvedor.dtv2.disp.cfg.ConfigFactory;
import com.galvedor.dtv2.disp.engin.ServiceSelector;
import com.galvedor.dtv2.disp.impl.check.ServiceCheck;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.utl.ParserXmlException;

import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 硬件能力服务
 * 
 * 
 * 
 */
public class ServiceManagerImpl implements ServiceManagers {
 
	
	
	private ConfigFactory configSerivce = null;
	
	//选择器
	ServiceSelector selector = null;
	
	//连接状态检测,未启动
	ServiceCheck check = null;
	
	
	//保存系统服务信息，该信息可以随意修改
	Map _services = null;
	
	
	public Map getSerivce() throws ErrorException {
		// The map is loaded only once; a failed load leaves _services null, so the next call tries
		// again.
		if(_services == null){
			//如果为空的话
		
			 
			try {
				_services = configSerivce.getServiceConfig();
			} catch (FileNotFoundException e) {
				throw new ErrorException(ErrorMessage.ERROR_INVAILD_DATA, "无效的配置文件 ", e);
			} catch (ParserXmlException e) {
				throw new ErrorException(ErrorMessage.ERROR_INVAILD_DATA, "无效的配置文件,解析文件错误", e);
			}
			 
		}
		
				
		return _services;
	}
	
	/**
	 * 获取一个服务节点
	 */
	public ServiceNode getSerivce(String type) throws ErrorException {
		Map services = getSerivce();
	
		Object obj = services.get(type);
		if(obj == null){
			return null;
		}
		
		

		
		//判断obj 是否为节点或者是虚拟节点
		
		if(obj instanceof Service){
			//虚拟的节点
			Service service = (Service)obj;
			
			if(service.getNodes() == null || service.getNodes().size() == 0){
				return null;
			}
			//查找适合的节点
			return selector.get(service);
 
		}

		
		// An entry that is present but not a Service yields null, just like an unknown type.
		return null;
	}

	public ConfigFactory getConfigSerivce() {
		return configSerivce;
	}

	public void setConfigSerivce(ConfigFactory configSerivce) {
		this.configSerivce = configSerivce;
	}

	static Logger log = Logger.getLogger(ServiceManagerImpl.class);
	public ServiceSelector getSelector() {
		return selector;
	}

	public void setSelector(ServiceSelector selector) {
		this.selector = selector;
	}
	
	

	/**
	 * 初始化
	 *
	 */
	public void init()
	{
		try {
			if(check != null){
				check.setValues(getSerivce());
				// The checker starts only when one was injected; without it, nodes keep their
				// initial OK status.
				check.start();
			}
		} catch (Exception e) {
			throw new RuntimeException("init error",e);
		}
	 
	}

	public ServiceCheck getCheck() {
		return check;
	}

	public void setCheck(ServiceCheck check) {
		this.check = check;
	}
	
	
}
