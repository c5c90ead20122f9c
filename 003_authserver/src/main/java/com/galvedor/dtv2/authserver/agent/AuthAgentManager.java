/*
 * Selects agent items from a key-to-item map and lists all of its values as AuthItem.
 */
package com.galvedor.dtv2.authserver.agent;

import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.HashMap;
import java.util.Map;

public class AuthAgentManager  implements IAgentManager {
	private Map authAgents=new HashMap();
	private AuthItem [] _list=null;
	public AuthItem[] getAuthAgentList() {
		// Built from the map on the first call and then cached. Later changes to the map, or
		// setAuthAgents calls, do not rebuild it, and the order follows HashMap iteration.
		if (_list==null){
			Object [] objs=authAgents.keySet().toArray();
			_list=new AuthItem[objs.length];
			for (int i=0;i<objs.length;i++){
				_list[i]=(AuthItem)authAgents.get(objs[i]);
			}
		}
		return _list;
	}

	public IAgentItem getSelect(String key) throws ModuleException {
		Object o = authAgents.get(key);
		// An absent key throws instead of returning null.
		if (o==null) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_NO_AUTHTYPE,"指定的key没有找到. "+key);
		return (IAgentItem)o;
	}

	public Map getAuthAgents() {
		return authAgents;
	}

	public void setAuthAgents(Map authAgents) {
		this.authAgents = authAgents;
	}

}
