package com.galvedor.dtv2.authserver.agent;

import com.galvedor.dtv2.authserver.agents.IAuthAgentFactory;
import com.galvedor.tcpmod.module.exp.ModuleException;

/**
 * An agent entry that also knows its implementation class, its config file and its factory.
 */
public interface IAgentItem extends AuthItem {

	/**
	 * 获取实现类名
	 * @return 实现的类名
	 */
	public String getClassName();
	
	/**
	 * 获取配置文件名
	 * @return 配置文件名
	 */
	public String getConfig();
	
	/**
	 * 获取实现工具
	 * @return 实现工具
	 * @throws ModuleException
	 */
	public IAuthAgentFactory getAgents() throws ModuleException;

}
