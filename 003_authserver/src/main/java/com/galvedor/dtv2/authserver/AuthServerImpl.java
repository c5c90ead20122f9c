/*
 * Serves the auth server's requests: listing and selecting agents, checking a user by agent
 * session or by a fingerprint matcher over a socket, and renewing tickets. Both user checks pass
 * the user through CheckPolicy.checkUser and then through issue, which builds and signs the new
 * ticket. onUpdateTicket re-signs an existing ticket once it verifies. The remaining methods pass
 * user, password and log requests straight to CheckPolicy. Every collaborator comes in through a
 * setter and must be set before requests arrive.
 */
package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agent.IAgentItem;
import com.galvedor.dtv2.authserver.agent.IAgentManager;
import com.galvedor.dtv2.authserver.agents.IAuthAgentSession;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.CheckPolicy;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.crypt.ISigner;
import com.galvedor.dtv2.authserver.crypt.IVerifyTicket;
import com.galvedor.dtv2.authserver.ticket.ITicket;
import com.galvedor.dtv2.authserver.ticket.XTicket;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.session.SessionHelper;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * The auth server, joined from its bean file: agents, check policy, signer and ticket verifier.
 */
public class AuthServerImpl implements IAuthServer {
	IAgentManager agentManager;
	CheckPolicy checkPolicy;
	ISigner signer;
	IVerifyTicket verifyTicket;
	Glb glb;

	public AuthItem[] onListAuthAgentInfos2(Object reserved) throws ModuleException {
		return agentManager.getAuthAgentList();
	}

	public IAgentItem onSelectAgent(String id) throws ModuleException {
		return agentManager.getSelect(id);
	}

	public ITicket onAuthUser(String ip, IAuthAgentSession session, Properties prop, byte[] userdata)
			throws ModuleException {
		if (session == null) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_INVAILDTICKET, "no agent selected");
		IUserInfo user;
		try {
			// prop must not be null here, unlike in the finger variant; the account is its
			// TICKET_INFO_UID.
			user = session.auth(prop.getProperty("TICKET_INFO_UID"), userdata);
		} catch (ModuleException e) {
			throw e;
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, e);
		}
		return issue(checkPolicy.checkUser(user, prop), prop);
	}

	/**
	 * Sends the finger data as one line to the matcher, which answers the user id or NONE.
	 */
	public ITicket onAuthUser(String fingerip, String fingerport, String fingerdata, Properties prop,
			IAuthAgentSession session) throws ModuleException {
		IUserInfo user;
		try (Socket s = new Socket(fingerip, Integer.parseInt(fingerport))) {
			s.getOutputStream().write((fingerdata + "\n").getBytes("utf-8"));
			// A connection closed without a line reads as null and fails like NONE. A reply that
			// is not a number ends in AUTHFAULT through the catch below.
			String answer = new BufferedReader(new InputStreamReader(s.getInputStream(), "utf-8")).readLine();
			if (answer == null || answer.trim().equals("NONE")) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "finger not matched");
			user = checkPolicy.checkUserfinger(Long.parseLong(answer.trim()));
		} catch (ModuleException e) {
			throw e;
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, e);
		}
		// A null prop becomes empty, so issue then makes a new session id.
		Properties p = prop == null ? new Properties() : prop;
		return issue(checkPolicy.checkUser(user, p), p);
	}

	public ITicket onUpdateTicket(String ip, byte[] ticket) throws Exception {
		XTicket old = XTicket.decode(ticket);
		// A ticket that fails verification yields null, not an exception, while one that cannot be
		// decoded throws.
		if (!verifyTicket.verifyTicket(old)) return null;
		XTicket t = new XTicket();
		// Every item is copied and only the creation time is replaced, so the renewed ticket keeps
		// the old one's user and session.
		t.getTicketContent().getItems().putAll(old.getTicketContent().getItems());
		t.getTicketContent().setItem("TICKET_INFO_CREATETIME", now());
		t.sign(signer);
		return t;
	}

	public ITicket simpleAuth(String ip, String uid, byte[] userdata, String type, Properties prop)
			throws ModuleException {
		UserInfo user = new UserInfo(ip);
		// onProcessSelectAgent has to leave a session on user; without one, onAuthUser refuses the
		// request.
		ModuleAuth.onProcessSelectAgent(type, user, this);
		return onAuthUser(ip, user.getSession(), prop, userdata);
	}

	static String now() {
		// A new SimpleDateFormat per call, because instances are not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * The ticket carries the user's TICKET_INFO_* properties, the session id (the caller's, or a
	 * new one) and the creation time, signed by this server.
	 */
	ITicket issue(IUserInfo user, Properties prop) throws ModuleException {
		XTicket t = new XTicket();
		for (Iterator ite = user.getProperties().entrySet().iterator(); ite.hasNext();) {
			Map.Entry e = (Map.Entry) ite.next();
			// Only TICKET_INFO_ keys are copied: properties {TICKET_INFO_UID=u, GROUP=g} put only
			// TICKET_INFO_UID into the ticket. Keys and values must be Strings, or the casts
			// throw.
			if (((String) e.getKey()).startsWith("TICKET_INFO_"))
				t.getTicketContent().setItem((String) e.getKey(), (String) e.getValue());
		}
		String session = prop.getProperty("TICKET_INFO_SESSIONID");
		t.getTicketContent().setItem("TICKET_INFO_SESSIONID", session != null ? session : SessionHelper.getSessionKey());
		// Set after the copy, so it overrides any creation time among the user's properties.
		t.getTicketContent().setItem("TICKET_INFO_CREATETIME", now());
		try {
			t.sign(signer);
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_ENCODE_ERROR, e);
		}
		return t;
	}

	public int onAuthuserVerifyNum(String userid) {
		return checkPolicy.checkUserVerifyNum(userid);
	}

	public IUserInfo onAuthuserPassword(String userName) {
		return checkPolicy.checkUserPassword(userName);
	}

	public IUserInfo onAuthuserfinger(long userID) {
		return checkPolicy.checkUserfinger(userID);
	}

	public void oninsertLog(LoginLog logs) {
		checkPolicy.insertLogs(logs);
	}

	public void onClientAuditLog(LoginLog logs) {
		checkPolicy.saveLoginClientAudit(logs);
	}

	public ArrayList<LoginTypeBean> getLoginTypeInfo(LoginTypeBean bean) {
		return checkPolicy.getAgentInfo(bean);
	}

	public User getUserInfoByName(String userName) {
		return checkPolicy.getUserInfo(userName);
	}

	public void modifyPasswd(User user) {
		// saveUpdateTask runs only when updateUserPasswd returns exactly 1; any other result skips
		// it without notice.
		if (checkPolicy.updateUserPasswd(user) == 1) checkPolicy.saveUpdateTask(user);
	}

	public void setAgentManager(IAgentManager agentManager) {
		this.agentManager = agentManager;
	}

	public void setCheckPolicy(CheckPolicy checkPolicy) {
		this.checkPolicy = checkPolicy;
	}

	public void setSigner(ISigner signer) {
		this.signer = signer;
	}

	public void setVerifyTicket(IVerifyTicket verifyTicket) {
		this.verifyTicket = verifyTicket;
	}

	public void setGlb(Glb glb) {
		this.glb = glb;
	}
}
