package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.ModuleAuth;
import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agent.helper.PasswdHelper;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.disp.client.DispSupport;
import com.galvedor.dtv2.disp.client.IDispSupport;
import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailParameterException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.client.Client2;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 认证服务器客户端封装类.
 */
public class AuthClient extends Client2 implements IDispSupport, IAuthClient {
	/**
	 * Port used by getConnect when the URL reports its port as -1.
	 */
	public static final int DEFAULT_PORT = 9005;
	/**
	 * Host used by getConnect when the URL has no host.
	 */
	public static final String DEFAULT_HOST = "127.0.0.1";

	/**
	 * 构造方法.
	 */
	public AuthClient() {
	}

	/**
	 * 构造方法.
	 * 
	 * @param ip
	 *            服务器地址
	 * @param port
	 *            端口
	 * @throws IOException
	 *             连接错误
	 * @throws ProtocolException
	 *             连接错误
	 */
	public AuthClient(String ip, int port) throws IOException, ProtocolException {
		super(ip, port);
	}

	/**
	 * 构造方法.
	 * 
	 * @param url
	 *            服务器URL
	 * @throws IOException
	 *             连接错误
	 * @throws InvailDataFormatException
	 *             数据错误
	 * @throws InvailUrlException
	 *             URL错误
	 * @throws TcpException
	 *             连接错误
	 * @throws InvailParameterException
	 *             参数错误
	 */
	public AuthClient(String url) throws IOException, InvailDataFormatException, InvailUrlException, TcpException,
			InvailParameterException {
		// The text is parsed into an XUrl first, so a malformed URL fails before any connection is
		// tried.
		connect(new XUrl(url));
	}

	/**
	 * 构造方法.
	 * 
	 * @param url
	 *            服务器URL
	 * @throws IOException
	 *             连接错误
	 * @throws InvailDataFormatException
	 *             数据错误
	 * @throws InvailUrlException
	 *             URL错误
	 * @throws TcpException
	 *             连接错误
	 */
	public AuthClient(XUrl url) throws IOException, InvailDataFormatException, InvailUrlException, TcpException {
		connect(url);
	}

	/**
	 * 获取认证列表
	 */
	public AuthItem[] getAuthList() throws  IOException,
			InvailDataFormatException, TcpException {
		List l = getAuthListAsList();
		AuthItem[] list = new AuthItem[l.size()];
		for (int i = 0; i < list.length; i++) {
			// Each list entry must be an AuthItem, or this cast throws ClassCastException; an
			// empty list gives a zero-length array.
			list[i] = (AuthItem) l.get(i);
		}
		return list;
	}

	public List getAuthListAsList() throws  IOException, InvailDataFormatException, TcpException {
		List l = null;
		// The list command carries no payload; the reply is the server's XML description of the
		// agents.
		byte[] result = this.execute(ModuleAuth.CMD_LIST_AGENTS, null);
		try {
			XmlOutput o = new XmlOutput(result);
			l = o.parserProxys();
		} catch (Exception e) {
			// Any parse failure, checked or unchecked, is rethrown as InvailDataFormatException,
			// so callers see one error type for a bad reply.
			throw new InvailDataFormatException(e);
		}
		// A null parse result becomes a new empty list, so this method never returns null.
		if (l == null) {
			return new ArrayList();
		}
		return l;
	}

	/**
	 * 根据选择的认证，进行 进一步通信.
	 * 
	 */
	public byte[] select(String id) throws UnsupportedEncodingException,  IOException, InvailDataFormatException,
			TcpException {
		// The agent id goes out as UTF-8; a null id throws NullPointerException before anything is
		// sent.
		return this.execute(ModuleAuth.CMD_SELECT_AGENT, id.getBytes("utf-8"));
	}


	/**
	 * The argument is not used; the session command is sent with no payload.
	 */
	public byte[] getSession(Object resver) throws UnsupportedEncodingException,  IOException,
			InvailDataFormatException, TcpException {
		byte[] result = this.execute(ModuleAuth.CMD_GET_SESSION, null);
		// An absent or zero-length reply is treated as a data error rather than returned.
		if (result == null || result.length == 0) {
			throw new InvailDataFormatException("session data is null");
		}
		return result;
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
	 * @throws IOException
	 *             连接错误
	 * @throws InvailDataFormatException
	 *             数据错误
	 * @throws TcpException
	 *             连接错误
	 */
	public byte[] authUser(String uid, byte[] userdata) throws UnsupportedEncodingException,
			 IOException, InvailDataFormatException, TcpException {
		// Delegates with no session and no properties; the four-argument form does not send the
		// session either.
		return authUser(uid, null, userdata, null);
	}


	public byte[] authUser(String uid, String base64userData) throws UnsupportedEncodingException,  IOException,
			InvailDataFormatException, TcpException {
		// Goes through packet2 with null properties, so the data stays in its Base64 text form.
		return authUser(uid, base64userData, null);
	}


	public byte[] updateTicket(byte[] userdata) throws UnsupportedEncodingException, IOException,
			InvailDataFormatException, TcpException {
		// The ticket bytes are wrapped in an XML packet before sending. As with getSession, an
		// empty reply throws InvailDataFormatException.
		String otu = XmlPacket.packetTicket(userdata);
		byte[] result = this.execute(ModuleAuth.CMD_UPDATE_TICKET, otu.getBytes("utf-8"));
		if (result == null || result.length == 0) {
			throw new InvailDataFormatException("ticket data is null");
		}

		return result;
	}

	/**
	 * 调度连接标识.
	 * 
	 * @return 调度使用的服务标识
	 */
	public String getProtocol() {
		// Service tag for dispatch; getServiceName returns the same value.
		return "auth";
	}

	/**
	 * 连接调度.
	 * 
	 * @param url
	 *            调度结果
	 * @return 保留
	 * @throws IOException
	 *             连接失败
	 * @throws ProtocolException
	 *             连接失败
	 */
	public Object getConnect(XUrl url) throws IOException, ProtocolException {
		String host = url.getHost();
		if (host == null) {
			host = DEFAULT_HOST;
		}
		int port = url.getPort();
		if (port == -1) {
			port = DEFAULT_PORT;
		}
		this.connect(host, port);
		// Nothing is returned; the outcome of this call is the open connection on this client.
		return null;
	}

	public String getServiceName() {
		return "auth";
	}

	/**
	 * 连接URL.
	 * 
	 * @param url
	 *            URL
	 * @throws InvailDataFormatException
	 * @throws InvailUrlException
	 * @throws IOException
	 * @throws TcpException
	 */
	public void connect(XUrl url) throws InvailDataFormatException, InvailUrlException, IOException, TcpException {
		// Connecting by URL goes through DispSupport with this client as the target, not through
		// the inherited connect.
		DispSupport.getClient(this, url);
	}

	public byte[] simpleAuth(String type, String user, String pass, String rand, String flag)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		// PasswdHelper combines user, pass, rand and flag into the credential bytes. The packet
		// then carries the user name, those bytes and the type.
		byte[] val = PasswdHelper.packet(user, pass, rand, flag);
		String pkt = XmlPacket.packet(user, val, type);
		return this.execute(ModuleAuth.CMD_SIMPLE_AUTH, pkt.getBytes("utf-8"));
	}

	/**
	 * 访问认证操作.
	 * 
	 * @param uid
	 *            用户标识
	 * @param session
	 *            会话
	 * @param userdata
	 *            认证数据
	 * @param prop
	 *            附加属性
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
	public byte[] authUser(String uid, String session, byte[] userdata, Properties prop)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {

		// The session argument is not part of the packet; only uid, userdata and prop are sent.
		String otu = XmlPacket.packet(uid, userdata, prop);
		return this.execute(ModuleAuth.CMD_AUTH_USER, otu.getBytes("utf-8"));
	}

	/**
	 * 获取错误数
	 */
	public int authUserVerifyNumber(String usrid) {
		// This method, the next four, and the later lookups and password change make no network
		// call here. Counts are 0, lookups give null, and log inserts do nothing.
		return 0;
	}

	/**
	 * 获取认证用户密码信息
	 */
	public IUserInfo authUserPassword(String userName) {

		return null;
	}

	/**
	 * 获取指纹认证用户信息
	 */
	public IUserInfo authUserfinger(long userID) {

		return null;
	}

	public void insertClientAuditLog(LoginLog logs) {
	}

	public void insertUserLog(LoginLog logs) {
	}


	public byte[] authUser(String uid, String base64userData, Properties prop) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException, InvailDataFormatException, TcpException {
		// The Base64 text is passed to packet2 unchanged and is not decoded here.
		String otu = XmlPacket.packet2(uid, base64userData, prop);
		return this.execute(ModuleAuth.CMD_AUTH_USER, otu.getBytes("utf-8"));
	}

	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean) {
		return null;
	}

	public byte[] authUser(String uid, String strpot, String strdata, Properties prop)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException {
		// This overload sends nothing and returns null.
		return null;
	}

	/**
	 * 根据用户名获取用户信息
	 */
	public User getUserInfoByName(String userName) {

		return null;
	}

	/**
	 * 修改密码
	 */
	public void modifyPasswd(User user) {

	}
}
