/* Stand-in for outside code (the TCP server library): a broken request/reply frame. */
package com.galvedor.net.tcpsvr;

public class ProtocolException extends TcpException {
	private static final long serialVersionUID = 1L;

	public ProtocolException(String message) {
		super(message);
	}
}
