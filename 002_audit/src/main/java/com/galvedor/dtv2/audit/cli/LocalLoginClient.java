/*
 * Writes login logs straight to the database through a LogDaoImpl rather than over the network.
 * Each audit method copies its arguments into a new LoginLog and saves it on the caller's thread.
 * setDao must be called before either method.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.simple.dao.LoginLog;
import com.galvedor.dtv2.audit.store.simple.dao.ibatis.LogDaoImpl;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Date;

import org.xml.sax.SAXException;

public class LocalLoginClient {
	LogDaoImpl dao=null;
	
	public LogDaoImpl getDao() {
		return dao;
	}

	public void setDao(LogDaoImpl dao) {
		this.dao = dao;
	}

	/**
	 * A null date becomes the current time. The numeric loginType is stored as text in the
	 * description field, so 3 becomes "3". Province, the business and user names, and the session
	 * id are not set by this method.
	 */
	public void audit( String business,
			long uid,
			 Date date,
			String address,
			String account,
			 int result,
			 String resultNote,
			 int loginType
  ) throws IOException,IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException,SQLException {		
		LoginLog log = new LoginLog();
		log.setI_BUSINESSCODE(business);
		log.setI_OPUSERID(uid);
		if(date!=null)
			log.setI_OPDATE(date);
		else
			log.setI_OPDATE(new Date());
		log.setI_OPADDRESS(address);
		log.setI_USERACCOUNT(account);
		log.setI_OPRESULT(result);
		log.setI_OPNOTE(resultNote);
		log.setI_OPDESC(String.valueOf(loginType));
		dao.save(log);
	}
	
	
	
	/**
	 * 用给定字段生成登录日志并保存；ICP_OPDATE为null时使用当前时间.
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
			 String ICP_SESSIONID) throws IOException,IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException,SQLException {	
		
		// Unlike audit, this variant also fills province, business name, user name and session id,
		// and stores the description exactly as given.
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
		
		dao.save(log);
	}
	
}
