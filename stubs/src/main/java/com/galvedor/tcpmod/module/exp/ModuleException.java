/* Stand-in for outside code (the module host): an error a module reports, with an int code. */
package com.galvedor.tcpmod.module.exp;

import com.galvedor.net.tcpsvr.TcpException;

public class ModuleException extends TcpException {
	private static final long serialVersionUID = 1L;

	int errorCode = -1;

	public ModuleException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public ModuleException(int errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}

	public ModuleException(String message) {
		super(message);
	}

	public ModuleException(Throwable cause) {
		super(cause);
	}

	public int getErrorCode() {
		return errorCode;
	}
}
