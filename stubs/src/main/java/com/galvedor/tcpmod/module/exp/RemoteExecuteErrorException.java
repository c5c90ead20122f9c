/* Stand-in for outside code (the module host): what a client gets when the server module failed. */
package com.galvedor.tcpmod.module.exp;

public class RemoteExecuteErrorException extends ModuleException {
	private static final long serialVersionUID = 1L;

	public RemoteExecuteErrorException(int errorCode, String message) {
		super(errorCode, message);
	}

	public RemoteExecuteErrorException(String message) {
		super(message);
	}

	public RemoteExecuteErrorException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
}
