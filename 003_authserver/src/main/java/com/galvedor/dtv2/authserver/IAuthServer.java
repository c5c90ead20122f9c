package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agent.IAgentItem;
import com.galvedor.dtv2.authserver.agents.IAuthAgentSession;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.ticket.ITicket;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.ArrayList;
import java.util.Properties;

/**
 * The auth server's work, shared by ModuleAuth (network) and LocalAuthClient (in-process).
 */
public interface IAuthServer {
	/**
	 * ModuleAuth always passes null for reserved and treats a null result as an empty agent list.
	 */
	public AuthItem[] onListAuthAgentInfos2(Object reserved) throws ModuleException;

	/**
	 * Unknown ids fail with -630004.
	 */
	public IAgentItem onSelectAgent(String id) throws ModuleException;

	/**
	 * Authenticates userdata through the selected agent's session, checks the user and returns a
	 * signed ticket; properties carry TICKET_INFO_UID and optionally TICKET_INFO_SESSIONID and
	 * USER_MAC.
	 */
	public ITicket onAuthUser(String ip, IAuthAgentSession session, Properties prop, byte[] userdata)
			throws ModuleException;

	/**
	 * Fingerprint login: the matcher at fingerip:fingerport names the user of fingerdata.
	 */
	public ITicket onAuthUser(String fingerip, String fingerport, String fingerdata, Properties prop,
			IAuthAgentSession session) throws ModuleException;

	/**
	 * Re-issues a ticket this server signed; null when its signature does not hold.
	 */
	public ITicket onUpdateTicket(String ip, byte[] ticket) throws Exception;

	/**
	 * One-step login through the agent named type.
	 */
	public ITicket simpleAuth(String ip, String uid, byte[] userdata, String type, Properties prop)
			throws ModuleException;

	public int onAuthuserVerifyNum(String userid);

	public IUserInfo onAuthuserPassword(String userName);

	public IUserInfo onAuthuserfinger(long userID);

	/**
	 * LocalAuthClientTest sees each call add one row to T_LOGIN_LOG.
	 */
	public void oninsertLog(LoginLog logs);

	/**
	 * LocalAuthClientTest sees each call add one row to T_CLIENT_AUDIT.
	 */
	public void onClientAuditLog(LoginLog logs);

	/**
	 * Only the bean's userId is set by the callers shown; for user 1 the first entry names dave as
	 * the agent.
	 */
	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean);

	public User getUserInfoByName(String userName);

	/**
	 * Stores user's password; the tests read the new one back and find one T_PASSWD_TASK row for
	 * the name.
	 */
	public void modifyPasswd(User user);
}
