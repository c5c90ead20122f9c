/*
 * Sends audit logs to a remote server asynchronously. connect opens an AdtClient and starts a
 * ThreadSaveLog worker that shares logQueue with this object. audit appends a log to that queue
 * with simple back-pressure. close drains the queue, stops the worker and closes the connection.
 * auditDirect skips the queue and sends through the client on the caller's thread.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.client.AdtClient;
import com.galvedor.dtv2.audit.store.asyn.LogQueue;
import com.galvedor.dtv2.audit.store.asyn.ThreadSaveLog;
import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.xml.sax.SAXException;

public class AsyAuditClient implements IAuditClient {
	long sendCount = 0;
	int maxSize = 1*1024;
	String ip;
	int port;
	public AsyAuditClient(){
		
	}
	
	
	public AsyAuditClient(String ip,int port) throws ProtocolException,IOException {
		connect(ip,port);
	}
	
	/**
	 * Field initializers run before this body, so logQueue already exists here even though it is
	 * declared further down; this overload caps the queue at 5.
	 */
	public AsyAuditClient(String ip, int port, boolean auto)
			throws ProtocolException, IOException {
		this.auto = auto;
		this.logQueue.setMaxQueueSize(5);
		connect(ip, port);
	}
	
	public AsyAuditClient(String ip, int port, int size,boolean auto)
			throws ProtocolException, IOException {
		this.auto = auto;
		this.logQueue.setMaxQueueSize(size);
		connect(ip, port);
	}
	boolean auto = true;
	AdtClient client = null;
	LogQueue logQueue = new LogQueue();
	ThreadSaveLog thread = null;
	/**
	 * Blocks, polling every 100 ms, first until the queue is empty and then until the worker
	 * reports finished, so logs queued before close are still sent; interrupts are ignored.
	 */
	public void close() {
		while(logQueue.size()>0){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				
			}			
		}
		if(thread!=null){
			thread.setStoped(true);
			while(!thread.isFinished()){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {					
				}		
			}
		}
		thread = null;
		if(client!=null){			
			client.close();
			client = null;
		}
	}

	/**
	 * The worker and the client share the same logQueue; the auto flag is passed through to
	 * AdtClient as it stands at this moment.
	 */
	public void connect(String ip, int port) throws IOException,ProtocolException {
		this.ip = ip;
		this.port = port;
		client = new AdtClient(ip, port,auto);
		thread = new ThreadSaveLog(logQueue,client,null);
		thread.start();
	}

	public void audit(Log log) throws ProtocolException, TcpException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, SAXException, IOException {
		if(maxSize!=-1)
		try {
			// While more than maxSize logs are waiting (1024 by default), the caller sleeps in 300
			// ms steps until the worker catches up; a maxSize of -1 skips this wait.
			while(logQueue.size()>maxSize){
				Thread.sleep(300);							
			}
		} catch (Exception e) {
		}
		
		sendCount ++;
	logQueue.add(log);
		// Signals the queue after adding, so a waiting worker can pick up the new entry.
		logQueue.qnotify();
		
	}

	public void auditDirect(Log log) throws ProtocolException, TcpException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, SAXException, IOException {
		// Requires a prior connect; before that, client is null and this call throws
		// NullPointerException.
		this.client.audit(log);
	}

}
