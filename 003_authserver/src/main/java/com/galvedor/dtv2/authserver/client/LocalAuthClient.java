/*
 * Implements IAuthClient by calling an IAuthServer in the same process instead of going over TCP.
 * One shared UserInfo, created with the ip "local", supplies the ip and session for the server
 * calls, and close puts it back to that state. Server ModuleExceptions are mostly rethrown as
 * RemoteExecuteErrorException, and other failures are mapped to ERROR_XML_CONTENT. Tickets come
 * back as the bytes of ITicket.encode, or as null when the server gives no ticket.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.IAuthServer;
import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.ModuleAuth;
import com.galvedor.dtv2.authserver.UserInfo;
import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agent.helper.PasswdHelper;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.ticket.ITicket;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.module.exp.ModuleException;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.utl.encoding.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class LocalAuthClient implements IAuthClient {

	protected Logger _log = Logger.getLogger(LocalAuthClient.class);
	
	/**
	 * Target of every call; setServer can replace it after construction.
	 */
	IAuthServer server;

	/**
	 * Per-client state. Its ip and session feed the server calls, and close resets it.
	 */
	UserInfo user = new UserInfo("local");

	public LocalAuthClient(IAuthServer server) {
		this.server = server;
	}

	public AuthItem[] getAuthList() throws RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException {
		try {
			return server.onListAuthAgentInfos2(null);
		} catch (ModuleException e) {
			// The server's error code is kept, so callers can tell failures apart.
			throw new RemoteExecuteErrorException(e.getErrorCode(), e);
		}
	}

	public List getAuthListAsList() throws RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException {
		AuthItem[] l = getAuthList();
		List n = new ArrayList();
		// A null array from the server gives an empty list; otherwise the entries are copied in
		// order.
		if (l == null)
			return n;
		for (int i = 0; i < l.length; i++) {
			n.add(l[i]);
		}
		return n;

	}

	public byte[] select(String id) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		try {
			// Runs the select handler directly, passing the shared user and the server in place of
			// a network request.
			return ModuleAuth.onProcessSelectAgent(id, user, server);
		} catch (ModuleException e) {
			throw new RemoteExecuteErrorException(e.getErrorCode(), e);
		}
	}

	public byte[] getSession(Object resver) throws UnsupportedEncodingException, RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException {
		try {
			// The argument is not passed on; the handler gets null as its first argument, along
			// with the shared user.
			return ModuleAuth.onProcessGetSession(null, user, server);
		} catch (ModuleException e) {
			throw new RemoteExecuteErrorException(e.getErrorCode(), e);
		}
	}

	public byte[] authUser(String uid, byte[] userdata) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		Properties p = new Properties();
		// Only the uid goes into the ticket properties; the ip and session come from the shared
		// user.
		p.setProperty("TICKET_INFO_UID", uid);
		try {
			ITicket ticket = server.onAuthUser(user.getIp(), user.getSession(), p, userdata);
			if (ticket != null) {
				_log.debug(" auth user return ok");
				// A ticket is encoded for the caller; a null ticket from the server gives null,
				// not an exception.
				return ticket.encode();
			}else{
				_log.debug(" auth user return error");
				return null;
			}
		}catch(ModuleException e) {
			throw new RemoteExecuteErrorException(e.getErrorCode(),e);
		} catch (Exception e) {
			// Any other failure, such as one from encoding the ticket, is reported as
			// ERROR_XML_CONTENT.
			throw new RemoteExecuteErrorException(ErrorMessage.ERROR_XML_CONTENT, e);
		}
	}
	
	public int authUserVerifyNumber(String usrid){
		// These lookups and log inserts pass straight through to the server, with no error
		// mapping.
		return server.onAuthuserVerifyNum(usrid);
	}
	
	public IUserInfo authUserPassword(String userName){
		return server.onAuthuserPassword(userName);
	}
	
	public void insertUserLog(LoginLog logs){
		server.oninsertLog(logs);
	}
	
	public void insertClientAuditLog(LoginLog logs){
		server.onClientAuditLog(logs);
	}
	
	public IUserInfo authUserfinger(long userID){
		return server.onAuthuserfinger(userID);
	}

	public byte[] authUser(String uid,  String sessionID, byte[] userdata, Properties prop) 
		throws UnsupportedEncodingException, 
			RemoteExecuteErrorException,
			IOException, ProtocolException, 
			InvailDataFormatException {
		Properties p = new Properties();
		// Properties rejects null values, so a null sessionID throws NullPointerException here,
		// and a null prop does the same at putAll.
		p.setProperty("TICKET_INFO_SESSIONID", sessionID);
		p.setProperty("TICKET_INFO_UID", uid);
		// Caller properties are merged last, so keys in prop override the session id and uid set
		// above.
		p.putAll(prop);
		try {
			String userip = user.getIp();
			if(p.containsKey(USER_IP)) userip = p.getProperty(USER_IP);
			ITicket ticket = server.onAuthUser(userip, user.getSession(),p, userdata);
			if (ticket != null) {
				_log.debug(" auth user return ok");
				return ticket.encode();
			}else{
				_log.debug(" auth user return error");
				return null;
			}
		}catch(ModuleException e) {
			// Unlike the other overloads, this keeps only the message and drops the error code.
			throw new RemoteExecuteErrorException(e.getMessage());
		} catch (Exception e) {
			throw new RemoteExecuteErrorException(ErrorMessage.ERROR_XML_CONTENT, e);
		}
	}
	

	public byte[] authUser(String fingerip, String fingerport, String strfingerdata, Properties prop)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		try {
			// All four arguments go to the server's five-argument onAuthUser, with the shared
			// session last; no ticket properties are built here.
			ITicket ticket = server.onAuthUser(fingerip, fingerport, strfingerdata, prop, user.getSession());
			if (ticket != null) {
				_log.debug(" auth user return ok");
				return ticket.encode();
			}else{
				_log.debug(" auth user return error");
				return null;
			}
		}catch(ModuleException e) {
			throw new RemoteExecuteErrorException(e.getErrorCode(),e);
		} catch (Exception e) {
			throw new RemoteExecuteErrorException(ErrorMessage.ERROR_XML_CONTENT, e);
		}
	}

	public byte[] authUser(String uid, String base64userData) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		// The Base64 text is decoded here and then handled as the byte-array form.
		return authUser(uid, Base64.decode(base64userData));
	}
	
	public byte[] updateTicket(byte[] userdata) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		ITicket ticket = null;
		try {
			// Any server failure, ModuleException included, becomes ERROR_XML_CONTENT, unlike in
			// authUser.
			ticket = server.onUpdateTicket(user.getIp(), userdata);
		} catch (Exception e) {
			throw new RemoteExecuteErrorException(ErrorMessage.ERROR_XML_CONTENT, e);
		}
		if(ticket == null){
		  _log.debug(" updateticket return error");
		  return null;
		}else{
			try{
			  // Reading cuid only feeds the debug log; if it fails, the error is printed and the
			  // update still goes ahead.
			  _log.debug("ticket uid "+ ticket.getTicketContent().getItem("cuid"));
			}catch(Exception e){
				e.printStackTrace();
			}
			_log.debug(" updateticket return ok");
		}
		try{
			return ticket.encode();
		}catch(Exception e){
			throw new RemoteExecuteErrorException(ErrorMessage.ERROR_XML_CONTENT, e);
		}
		
	}
	
	public void close() {
        // Only the shared user is reset. The server stays set, so the client can be used again.
        this.user.setIp("local");
        this.user.setSession(null);
        this.user.setSessionName(null);
	}

	public IAuthServer getServer() {
		return server;
	}

	public void setServer(IAuthServer server) {
		this.server = server;
	}

	/**
	 * The user parameter hides the field here, so user is the login name. The ticket uid is set to
	 * user, and uid goes to the server as the fourth argument.
	 */
	public byte[] simpleAuth(String uid, String user, String pass, String rand, String flag)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		byte[] val = PasswdHelper.packet(user, pass, rand, flag);
		Properties p = new Properties();
		p.setProperty("TICKET_INFO_UID", user);
		ITicket ticket = server.simpleAuth(null, user, val, uid, p);
		// A null ticket throws ModuleException with ERROR_DT_ATHCLI_AUTHFAULT instead of returning
		// null as authUser does; encode failures use ERROR_ENCODE_ERROR.
		if(ticket != null){
			_log.debug(" auth user return ok");
			try {
				return ticket.encode();
			} catch (Exception e) {
				throw new ModuleException(ErrorMessage.ERROR_ENCODE_ERROR,e);
			}
		}else{
			_log.debug(" auth user return error");
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT,"auth error");
		}
	}

	public byte[] authUser(String uid, String base64userData, Properties prop)
			throws UnsupportedEncodingException, RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException,
			TcpException {
		// prop is not used, so this behaves the same as the two-argument Base64 form.
		return authUser(uid,base64userData);
	}

	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean) {
		// The login-type, user lookup and password change calls are plain delegations to the
		// server.
		return server.getLoginTypeInfo(bean);
	}

	public User getUserInfoByName(String userName) {
		return server.getUserInfoByName(userName);
	}

	public void modifyPasswd(User user) {
		server.modifyPasswd(user);
		
	}
}
