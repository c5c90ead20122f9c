/*
 * Answers the IAuthClient calls in-process from fixed data, with no server connection. The auth
 * list always names two agents, password then certificate. They are built once and cached in
 * static fields that every instance shares. The select, session, ticket and main authentication
 * calls each return the same fixed six-byte value, and the rest return null, 0 or nothing.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.agent.AgentItemImpl;
import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocalAuth implements IAuthClient {
	/**
	 * Cache for getAuthList, shared by all instances and built on first use.
	 */
	static AuthItem[] items;

	/**
	 * Separate cache for getAuthListAsList. It holds its own AgentItemImpl objects, so array and
	 * list entries match in content but are not the same objects.
	 */
	static List itemsList;
	
	public LocalAuth() {
	}
	
	public AuthItem[] getAuthList() throws RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		// Built only once; later calls return the same array, so a change a caller makes to it is
		// seen by every later caller.
		if (items == null) {
			AgentItemImpl a = new AgentItemImpl();
			a.setDesc("");
			a.setDisplayName("口令认证");
			a.setName("com.galvedor.dtv2.AuthAgentPass");
			
			AgentItemImpl b = new AgentItemImpl();
			b.setDesc("");
			b.setDisplayName("证书认证");
			b.setName("com.galvedor.dtv2.AuthAgentCert");

			// The order is fixed: the password agent first, the certificate agent second.
			items = new AuthItem[] { a, b };
		}
		return items;
	}

	public List getAuthListAsList() throws RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		// Holds the same two agents, in the same order as getAuthList, built once into a list
		// shared across instances.
		if (itemsList == null) {
			itemsList = new ArrayList();
			AgentItemImpl a = new AgentItemImpl();
			a.setDesc("");
			a.setDisplayName("口令认证");
			a.setName("com.galvedor.dtv2.AuthAgentPass");
			itemsList.add(a);

			AgentItemImpl b = new AgentItemImpl();
			b.setDesc("");
			b.setDisplayName("证书认证");
			b.setName("com.galvedor.dtv2.AuthAgentCert");
			itemsList.add(b);
		}
		return itemsList;
	}

	/**
	 * 根据选择的认证，进行 进一步通信.
	 * 
	 */
	public byte[] select(String id) throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException,
			ProtocolException, InvailDataFormatException {
		// The id is ignored; every id gives the same bytes, encoded with the platform default
		// charset.
		return "abcdef".getBytes();
	}

	
	public byte[] getSession(Object resver) throws UnsupportedEncodingException, RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException {
		// The argument is ignored, and the bytes match those of select.
		return "abcdef".getBytes();
	}

	/**
	 * 访问认证操作.
	 * 
	 * @param uid
	 *            用户标识
	 * @param userdata
	 *            认证数据
	 * @return 票据
	 * @throws UnsupportedEncodingException
	 *             字符编码不支持
	 * @throws RemoteExecuteErrorException
	 *             远程执行错误
	 * @throws IOException
	 *             连接错误
	 * @throws ProtocolException
	 *             连接错误
	 * @throws InvailDataFormatException
	 *             数据错误
	 */
	public byte[] authUser(String uid,  byte[] userdata) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException, InvailDataFormatException {
		// uid and userdata are not checked, so every call succeeds with the same bytes that select
		// and getSession return.
		return "abcdef".getBytes();
	}

	public byte[] authUser(String uid, String base64userData) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		return "abcdef".getBytes();
	}
	
	public byte[] updateTicket(byte[] userdata) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException {
		// The given ticket is not read; the fixed value is returned as the new ticket.
		return "abcdef".getBytes();
	}

	/**
	 * There is no connection, so there is nothing to release.
	 */
	public void close() {
		
	}

	public byte[] simpleAuth(String uid, String user, String pass, String rand, String flag)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		return "abcdef".getBytes();
	}

	/**
	 * This overload and the next two return null instead of the fixed bytes, so their callers get
	 * no ticket.
	 */
	public byte[] authUser(String uid, String session, byte[] userdata,
			Properties prop) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		return null;
	}

	public byte[] authUser(String uid, String strpot, String strdata,
			Properties prop) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		return null;
	}

	public byte[] authUser(String uid, String base64userData,Properties prop) 
			throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		return null;
	}

	/**
	 * The remaining queries give 0 or null, and the log and password calls do nothing.
	 */
	public int authUserVerifyNumber(String usrid) {
		return 0;
	}

	public IUserInfo authUserPassword(String userName) {
		return null;
	}

	public void insertUserLog(LoginLog logs) {
		
	}
	public void insertClientAuditLog(LoginLog logs) {
	}

	public IUserInfo authUserfinger(long userID) {
		return null;
	}

	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean) {
		return null;
	}

	public User getUserInfoByName(String userName) {
		return null;
	}

	public void modifyPasswd(User user) {
		
	}

}
