/*
 * Keeps one shared CopyOfBusinessLogClient built from the first ip, port and queue size passed in;
 * later calls return that same instance whatever they pass. Its audit1 sends nothing and returns
 * null for any arguments.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.xml.sax.SAXException;

public class CopyOfBusinessLogClient extends AuditThreadLocalSupport {
	static CopyOfBusinessLogClient _staticLogClient =null;
	
	/**
	 * Never reconnects when ip or port differ from the stored ones, and the size argument matters
	 * only on first creation.
	 */
	public static CopyOfBusinessLogClient getInstance(String ip, int port, int size)  {
		if (_staticLogClient == null) {
			_staticLogClient = new CopyOfBusinessLogClient();
			_staticLogClient.setIp(ip);
			_staticLogClient.setPort(port);
			_staticLogClient.setQueueSize(size);
		}
		return _staticLogClient;
	}
	
	public static CopyOfBusinessLogClient getInstance(String ip, int port) {
		return getInstance(ip,port,10240);
	}
	
	
	/**
	 * 不发送任何审计内容，始终返回null.
	 */	
	public String audit1(boolean asyn, String business, long uid,
			String userName, Date date, String address, String desc,
			int result, String resultNote, String reserve1,
			String reserve2, String reserve3, String reserve4,
			String reserve5, String targetId, String taregetName)
			throws IOException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException {
		return null;
	}
}
