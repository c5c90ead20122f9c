/*
 * Password login agent. A session reads an XML packet whose data element carries the account in
 * uid and the password in passwd. It looks the user up through CheckPolicy and returns that User
 * as the user info only when the stored password matches exactly. A missing user or a wrong
 * password ends in an AUTHFAULT ModuleException.
 */
package com.galvedor.dtv2;

import com.galvedor.dtv2.authserver.agents.IAuthAgentFactory;
import com.galvedor.dtv2.authserver.agents.IAuthAgentSession;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.CheckPolicy;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.session.SessionHelper;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * 口令认证: checks the PasswdHelper packet's password against the user CheckPolicy finds by name.
 */
public class AuthAgentPass implements IAuthAgentFactory {
	CheckPolicy checkPolicy;

	public void setCheckPolicy(CheckPolicy checkPolicy) {
		this.checkPolicy = checkPolicy;
	}

	public void init(String path, Properties props) throws Exception {
	}

	public IAuthAgentSession createSession() throws Exception {
		return new Session();
	}

	public void close() throws Exception {
	}

	class Session implements IAuthAgentSession {
		public byte[] getSessionData() throws Exception {
			return SessionHelper.getSessionKey().getBytes("utf-8");
		}

		public IUserInfo auth(String account, byte[] authData) throws Exception {
			if (authData == null || authData.length == 0) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "no password data");
			Document doc = XmlReader.parseDoc(new ByteArrayInputStream(authData));
			// A uid attribute in the packet wins over the account passed in; that account is used
			// only when uid is absent.
			String uid = XmlReader.getSingleNodeValue(doc, "/data/@uid");
			return auth(uid != null ? uid : account, XmlReader.getSingleNodeValue(doc, "/data/@passwd"), null);
		}

		public IUserInfo auth(String account, byte[] authData, String clientStr) throws Exception {
			return auth(account, authData);
		}

		public IUserInfo auth(String account, String passwd, String clientStr) throws Exception {
			User user = null;
			try {
				// A NullPointerException from the lookup counts as an unknown user, so it ends in
				// the same AUTHFAULT as a wrong password.
				user = (User) checkPolicy.checkUserPassword(account);
			} catch (NullPointerException e) {
				// no such user
			}
			// A null or empty password is refused even if the stored one is empty; any other
			// password must equal the stored one exactly, case included.
			if (user == null || passwd == null || passwd.length() == 0 || !passwd.equals(user.getPassword()))
				throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "user or password error " + account);
			return user;
		}

		public void close() throws Exception {
		}

		public String getSessionName() {
			return "AuthAgentPass";
		}
	}
}
