/*
 * Keeps one shared LoginLogClient and sends login logs through the audit method it inherits.
 * getInstance is synchronized and fixes ip and port on first use; later calls with other values
 * still get the original instance.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.simple.dao.LoginLog;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.xml.sax.SAXException;

public class LoginLogClient extends AuditThreadLocalSupport {
	static LoginLogClient _staticLogClient = null;	
	
	
	public static synchronized LoginLogClient getInstance(String ip, int port) {
		if (_staticLogClient == null) {
			_staticLogClient = new LoginLogClient();
			_staticLogClient.setIp(ip);
			_staticLogClient.setPort(port);
		}
		return _staticLogClient;
	}
	
	
	/**
	 * Copies every argument into a new LoginLog, replacing a null date with the current time. It
	 * then hands the log to the inherited audit rather than sending it directly.
	 */
	public void audit_GD(
			long ICP_PROVINCE,
			String ICP_BUSINESSCODE,
			String ICP_BUSINESSNAME,
			long ICP_OPUSERID,
			String ICP_OPUSERNAME,
			 Date ICP_OPDATE,
			String ICP_USERACCOUNT,
			String ICP_OPADDRESS,
			 int ICP_OPRESULT,
			 String ICP_OPDESC,
			 String ICP_OPNOTE,
			 String ICP_SESSIONID
			 ) throws IOException,IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException {		
		
		LoginLog log = new LoginLog();
		log.setI_PROVINCE(ICP_PROVINCE);
		log.setI_BUSINESSCODE(ICP_BUSINESSCODE);
		log.setI_BUSINESSNAME(ICP_BUSINESSNAME);
		log.setI_OPUSERID(ICP_OPUSERID);
		log.setI_OPUSERNAME(ICP_OPUSERNAME);
		if(ICP_OPDATE!=null)
			log.setI_OPDATE(ICP_OPDATE);
		else
			log.setI_OPDATE(new Date());
		log.setI_USERACCOUNT(ICP_USERACCOUNT);
		log.setI_OPADDRESS(ICP_OPADDRESS);
		log.setI_OPRESULT(ICP_OPRESULT);
		log.setI_OPDESC(ICP_OPDESC);
		log.setI_OPNOTE(ICP_OPNOTE);
		log.setI_SESSIONID(ICP_SESSIONID);
		audit(log);
	}
	
}
