package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.LoginTypeBean;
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

/**
 * 认证客户端标准.
 */
public interface IAuthClient {
	/**
	 * Property key; LocalAuthClient uses it to override the client IP sent to the server.
	 */
	public static final String USER_IP = "USER_IP";
	public static final String USER_MAC = "USER_MAC";
	public static final String USER_HDERSIAL = "USER_HDERSIAL";

	/**
	 * 获取可用认证类型列表.
	 * 
	 * @return 可用认证类型列表
	 * @throws RemoteExecuteErrorException
	 *             远程执行错误
	 * @throws IOException
	 *             连接错误
	 * @throws ProtocolException
	 *             数据错误
	 * @throws InvailDataFormatException 
	 * @throws TcpException 
	 */
	public AuthItem[] getAuthList() throws RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;

	/**
	 * 获取可用认证类型列表.
	 * 
	 * @return 可用认证类型List,元素为 AuthItem
	 * @throws RemoteExecuteErrorException
	 *             远程执行错误
	 * @throws IOException
	 *             连接错误
	 * @throws ProtocolException
	 *             数据错误
	 * @throws InvailDataFormatException 
	 * @throws TcpException 
	 */
	public List getAuthListAsList() throws RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;

	/**
	 * 根据选择的认证，进行 进一步通信.
	 * 
	 */
	public byte[] select(String id) throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException,
			ProtocolException, InvailDataFormatException, TcpException;

	/**
	 * The argument is ignored by the implementations shown.
	 */
	public byte[] getSession(Object resver) throws UnsupportedEncodingException, RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException, TcpException;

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
	 * @throws TcpException 
	 */
	public byte[] authUser(String uid, byte[] userdata) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException, InvailDataFormatException, TcpException;

	/**
	 * prop is merged into the ticket properties in local use, so it must not be null there.
	 */
	public byte[] authUser(String uid, String session, byte[] userdata, Properties prop)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;

	public byte[] authUser(String uid, String strpot, String strdata, Properties prop) 
			throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;
	
	public byte[] authUser(String uid, String base64userData) throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException, InvailDataFormatException, TcpException;

	/**
	 * Base64 variant; LocalAuthClient ignores prop and decodes the data itself.
	 */
	public byte[] authUser(String uid, String base64userData, Properties prop) 
			throws UnsupportedEncodingException,
			RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;
	
	/**
	 * Returns a count from the server; remote implementations return 0.
	 */
	public int authUserVerifyNumber(String usrid);
	
	public IUserInfo authUserPassword(String userName);

	public void insertUserLog(LoginLog logs);
	
	public void insertClientAuditLog(LoginLog logs);
	
	/**
	 * 获取指纹认证用户信息
	 * @param userID
	 */
	public IUserInfo authUserfinger(long userID);

	/**
	 * 更新ticket操作.
	 * 
	 * @param userdata
	 *            ticket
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
	 * @throws TcpException 
	 */
	public byte[] updateTicket(byte[] userdata) throws UnsupportedEncodingException, RemoteExecuteErrorException,
			IOException, ProtocolException, InvailDataFormatException, TcpException;

	/**
	 * The first argument is passed as the authentication type, not a user id.
	 */
	public byte[] simpleAuth(String uid, String user, String pass, String rand, String flag)
			throws UnsupportedEncodingException, RemoteExecuteErrorException, IOException, ProtocolException,
			InvailDataFormatException, TcpException;
	
	/**
	 * 获取终端类型信息
	 */
	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean);

	/**
	 * 根据用户名获取用户信息
	 * @param username 用户名
	 */
    public User getUserInfoByName(String username);

    /**
	 * 修改密码
	 * @param user 用户
	 */
	public void modifyPasswd(User user);

	/**
	 * Implementations differ: the remote client closes its connection, the local one only resets
	 * its session state.
	 */
	public void close();

}
