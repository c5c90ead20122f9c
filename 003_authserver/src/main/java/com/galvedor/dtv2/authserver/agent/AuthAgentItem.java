/*
 * Names one authentication agent by its implementation class and config, builds its
 * IAuthAgentFactory on the first getAgents call, and caches it for later calls.
 */
package com.galvedor.dtv2.authserver.agent;

import com.galvedor.dtv2.authserver.agents.IAuthAgentFactory;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.Properties;

public class AuthAgentItem extends AgentItemImpl implements IAgentItem {

	String className=null;
	String config = null;
	Properties prop=null;
	
	IAuthAgentFactory agent=null;
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getConfig() {
		return config;
	}
	public void setConfig(String config) {
		this.config = config;
	}
	public IAuthAgentFactory getAgents() throws ModuleException {
		try 
		{
			if (agent==null)
			{
				// Reflection needs a no-argument constructor. init then receives config and prop,
				// or the JVM system properties when prop is null.
				IAuthAgentFactory a = (IAuthAgentFactory)Class.forName(className).newInstance(); 
				if (prop==null)
					a.init(config, System.getProperties());
				else
					a.init(config, prop);
				// The factory is cached only after init succeeds, so a failing init leaves agent
				// null and the next call tries again.
				agent = a;
			}
			return agent; 
		} catch (Exception e) {
			// Any failure, such as an unknown class or a class that is not an IAuthAgentFactory,
			// becomes ERROR_DT_ATHCLI_NO_AUTHTYPE.
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_NO_AUTHTYPE,e);
		}
	}
	public IAuthAgentFactory getAgent() {
		return agent;
	}
	public void setAgent(IAuthAgentFactory agent) {
		this.agent = agent;
	}
	public Properties getProp() {
		return prop;
	}
	public void setProp(Properties prop) {
		this.prop = prop;
	}
	
}
