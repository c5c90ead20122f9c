package com.galvedor.dtv2.authserver.agent;

/**
 * A named entry in the agent list, with a description and a display name.
 */
public interface AuthItem {
	/**
	 * 获取名称
	 * @return 名称
	 */
	public String getName();

	/**
	 * 获取描述
	 * @return 描述
	 */
	public String getDesc();
	
	/**
	 * 获取用于显示的中文名称
	 * @return 中文名称
	 */
	public String getDisplayName();
}
