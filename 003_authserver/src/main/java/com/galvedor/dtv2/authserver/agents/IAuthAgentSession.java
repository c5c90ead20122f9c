package com.galvedor.dtv2.authserver.agents;

/**
 * One authentication exchange: getSessionData must return a non-empty array before any auth
 * overload can proceed.
 */
public interface IAuthAgentSession
{
	/**
	 * 获取认证所需要的会话数据,如时间戳,会话ID等.这些数据从客户端传递到用户认证所在的Agent服务器上.
	 * @return 返回认证所需数据.如果返回的Byte[]长度为0,则不能进行下一步的认证.需要进行下一步认证,返回的Byte[]长度大于0即可.
	 * @throws Exception 
	 */
	public byte[] getSessionData() throws Exception;
	
	/**
	 * @param authData 认证数据
	 * @return 认证成功则返回用户信息,否则抛出异常ModuleException
	 */
	public IUserInfo auth(String account, byte[] authData) throws Exception;
	
	/**
	 * @param authData 认证数据 
	 * @return 认证成功则返回用户信息,否则抛出异常ModuleException
	 */
	public IUserInfo auth(String account, byte[] authData,String clientStr) throws Exception;
	
	/**
	 * @param account username
	 * @param passwd  password   
	 * @return 认证成功则返回用户信息,否则抛出异常ModuleException
	 */
	public IUserInfo auth(String account, String passwd, String clientStr) throws Exception;
	
	/**
	 * 会话关闭
	 * @throws Exception 
	 *
	 */
	public void close() throws Exception;
	
	/**
	 * 获得会话名称
	 * @return String
	 */
	public String getSessionName();
}
