/* Stand-in for outside code (the module host): the base class of a module the host loads. */
package com.galvedor.tcpmod.module;

import com.galvedor.tcpmod.module.exp.ModuleException;

public abstract class ModuleNetServiceAdapter3 {
	public abstract CMD_PAIR[] getCmdPair();

	public abstract void loadConfig(String config) throws ModuleException;

	/**
	 * @param handle one object per client connection (the host passes the client's Socket)
	 */
	public abstract byte[] process(Object handle, int cmd, byte[] data) throws ModuleException;
}
