/*
 * Keeps one process-wide BusinessLogClient and submits business logs through it, either queued or
 * sent at once. getInstance creates the instance on first use. When it is called with a different
 * ip or port, it closes that instance and builds a fresh one, which is how callers switch to
 * another audit server.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.xml.sax.SAXException;

public class BusinessLogClient extends AuditThreadLocalSupport {
	static BusinessLogClient _staticLogClient =null;
	
	/**
	 * The size is applied only when an instance is created, so a call with the same ip and port
	 * but another size returns the existing client unchanged. If close fails during a switch, the
	 * message is printed and the old instance is returned with its ip and port already updated.
	 */
	public static synchronized BusinessLogClient getInstance(String ip, int port, int size)  {
		if (_staticLogClient == null) {
			_staticLogClient = new BusinessLogClient();
			_staticLogClient.setIp(ip);
			_staticLogClient.setPort(port);
			_staticLogClient.setQueueSize(size);
		} else {
			if(!_staticLogClient.getIp().equals(ip) || 
					_staticLogClient.getPort()!=port) {
				System.out.println("old conn info:"+_staticLogClient.getIp()+":"+_staticLogClient.getPort());
				System.out.println("new conn info:"+ip+":"+port);
				
				_staticLogClient.setIp(ip);
				_staticLogClient.setPort(port);
				System.out.println(">> 连接信息已改变：切换灾备，更新灾备审计ip与port");

				
				try{
					_staticLogClient.close();
					_staticLogClient = null;
					// The recursive call can re-enter because the class lock is reentrant. It
					// takes the null branch and builds the replacement with the new ip, port and
					// size.
					return getInstance(ip,port,size);
				}catch(Exception e){
					System.out.println(">> 在切换灾备关闭连接时，出现异常");
				}
				
			}			
		}
		return _staticLogClient;
	}
	
	public static BusinessLogClient getInstance(String ip, int port) {
		return getInstance(ip,port,10240);
	}
	
	
	/**
	 * 
	 * @param asyn
	 *            如果为true,则放入队列异步发送，否则直接发送.
	 * @param buslog
	 *            业务日志
	 * @return null
	 */	
	public String audit1(boolean asyn,
			BusinessLog buslog
	)
			throws IOException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException {
		// true queues the log through the inherited audit; false sends it immediately through
		// auditDirect.
		if(asyn) {
			this.audit(buslog);
		} else {
			this.auditDirect(buslog);
		}
		return null;
	}

	public static boolean isLogClientNullNow(){
		return _staticLogClient==null;
	}
	
	public static synchronized void flushClient() throws Exception{
		// An instance must exist, otherwise this throws NullPointerException; afterwards the next
		// getInstance builds a new one.
		_staticLogClient.close();
		_staticLogClient=null;
	}
}
