package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.xml.sax.SAXException;

/**
 * Base of the audit clients: holds the server's ip and port and the queue size, and opens an
 * AsyAuditClient there on first use; close releases it, and the next use opens a new one.
 */
public class AuditThreadLocalSupport {
	String ip;
	int port;
	/**
	 * Applies only to a client opened after it is set.
	 */
	int queueSize = 10240;
	AsyAuditClient client = null;

	/**
	 * Synchronized so concurrent first calls open a single client.
	 */
	synchronized AsyAuditClient getClient() throws ProtocolException, IOException {
		if (client == null) {
			// ip, port and queue size are read only here, so changes to them take effect after
			// close.
			client = new AsyAuditClient(ip, port, queueSize, true);
		}
		return client;
	}

	/**
	 * Queues the record; the client's thread sends it.
	 */
	public void audit(Log log) throws ProtocolException, TcpException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException, IOException {
		getClient().audit(log);
	}

	/**
	 * Sends the record at once, on the caller's thread.
	 */
	public void auditDirect(Log log) throws ProtocolException, TcpException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException, IOException {
		getClient().auditDirect(log);
	}

	/**
	 * Sends what is queued, then closes the connection.
	 */
	public synchronized void close() {
		if (client != null) {
			client.close();
			// Cleared so the next use opens a new connection.
			client = null;
		}
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getQueueSize() {
		return queueSize;
	}

	public void setQueueSize(int queueSize) {
		this.queueSize = queueSize;
	}
}
