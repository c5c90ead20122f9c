package com.galvedor.dtv2.authserver.user;

import com.galvedor.dtv2.authserver.agents.IUserInfo;

import java.util.Properties;

/**
 * A user row; its setters mirror the ticket fields into getProperties().
 */
public class User extends AbstractUser implements IUserInfo {
	/**
	 * Returns the field itself, so callers' changes reach the user's ticket properties.
	 */
	public Properties getProperties() {
		return prop;
	}
}
