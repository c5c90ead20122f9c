package com.galvedor.dtv2.authserver.agents;

import java.util.Properties;

/**
 * 认证代理工厂
 *
 */
public interface IAuthAgentFactory
{
	/**
	 * 初始化
	 * @param props 认证代理初始化需要的参数
	 * @throws Exception : 认证模块初始化异常
	 */
	public void init(String path,Properties props) throws Exception;
	
	/**
	 * 创建认证会话
	 * @return 返回会话
	 */
	public IAuthAgentSession createSession() throws Exception;
	
	/**
	 * Releases what init set up; sessions from createSession should be closed before this is
	 * called.
	 */
	public void close() throws Exception;
}
