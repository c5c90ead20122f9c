/*
 * Per-protocol hook for DispSupport: its URL scheme, the service name to look up, and the
 * connection factory.
 */
package com.galvedor.dtv2.disp.client;

import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.ProtocolException;

import java.io.IOException;

public interface IDispSupport {
	public String getProtocol();
	public Object getConnect(XUrl url) throws IOException, ProtocolException;
	public String getServiceName();
}
