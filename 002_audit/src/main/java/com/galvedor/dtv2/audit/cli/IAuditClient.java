/*
 * Contract for audit clients, implemented by AsyAuditClient: connect to a host and port, submit
 * Log records through audit, and release resources with close.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.xml.sax.SAXException;

public interface IAuditClient {
	public void close();
	public void connect(String ip, int port)throws IOException,ProtocolException;
	public void audit(Log log) throws ProtocolException, TcpException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, SAXException, IOException;

}
