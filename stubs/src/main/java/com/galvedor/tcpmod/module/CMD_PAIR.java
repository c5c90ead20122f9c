/* Stand-in for outside code (the module host): the description of one command a module serves. */
package com.galvedor.tcpmod.module;

public class CMD_PAIR {
	public final int cmd;
	public final String name;
	public final String input;
	public final String output;

	public CMD_PAIR(int cmd, String name, String input, String output) {
		this.cmd = cmd;
		this.name = name;
		this.input = input;
		this.output = output;
	}
}
