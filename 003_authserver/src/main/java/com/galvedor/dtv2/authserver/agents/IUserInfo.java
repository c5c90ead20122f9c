package com.galvedor.dtv2.authserver.agents;

import java.util.Properties;

/**
 * User returned by authentication; getUid must never be null because callers parse it as a number.
 */
public interface IUserInfo {
	
	/**
	 * Property key whose value marks the user type in getProperties.
	 */
	public static final String PROP_TYPE = "user-type";
	
	public static final String PROP_UID = "user-uid";
	
	public static final String PROP_NAME = "user-name";
	
	/**
	 * 用户唯一标识
	 * @return 必须非null
	 */
	public String getUid();

	/**
	 *  用户名称
	 * @return 可以null
	 */
	public String getName();

	/**
	 * 获取用户属性,其中有　’ user-type '　标识用户类型.
	 * @return 属性集合
	 */
	public Properties getProperties();
}
