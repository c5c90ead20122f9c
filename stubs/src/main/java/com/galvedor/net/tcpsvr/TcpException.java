/* Stand-in for outside code (the TCP server library): the checked TCP error its callers catch. */
package com.galvedor.net.tcpsvr;

public class TcpException extends Exception {
	private static final long serialVersionUID = 1L;

	public TcpException(String message) {
		super(message);
	}

	public TcpException(Throwable cause) {
		super(cause);
	}

	public TcpException(String message, Throwable cause) {
		super(message, cause);
	}
}
