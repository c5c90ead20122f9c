/*
 * Serves the auth protocol over the module network layer. process() first finds or creates the
 * per-connection UserInfo. It answers list, select and get-session itself, and hands the
 * XML-bodied auth, update and simple-auth commands to the IAuthServer bean named authServer. That
 * bean is set by loadConfig, which must run before any process call. A client must send
 * SELECT_AGENT before GET_SESSION or AUTH_USER, because those two read the agent session that
 * SELECT_AGENT stores in the connection's UserInfo.
 */
package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agents.IAuthAgentSession;
import com.galvedor.dtv2.authserver.ticket.ITicket;
import com.galvedor.dtv2.util.XSpringBeanFactory;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.utl.XmlTrsn;
import com.galvedor.tcpmod.module.CMD_PAIR;
import com.galvedor.tcpmod.module.ModuleNetServiceAdapter3;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * Auth server module; each client connection keeps a UserInfo with its address and the session
 * of the agent it selected.
 */
public class ModuleAuth extends ModuleNetServiceAdapter3 {
	public static final int CMD_LIST_AGENTS = 19000;
	public static final int CMD_SELECT_AGENT = 19001;
	public static final int CMD_AUTH_USER = 19002;
	public static final int CMD_UPDATE_TICKET = 19003;
	public static final int CMD_GET_SESSION = 19005;
	public static final int CMD_SIMPLE_AUTH = 19006;

	/**
	 * Each entry pairs a command id with its name and its input and output descriptions;
	 * getCmdPair hands this table to the network layer.
	 */
	static CMD_PAIR[] CMD_PAIRS = {
		new CMD_PAIR(CMD_LIST_AGENTS, "list agents", "null", "proxys xml"),
		new CMD_PAIR(CMD_SELECT_AGENT, "select agent", "agent id", "session name"),
		new CMD_PAIR(CMD_AUTH_USER, "auth user", "data xml", "ticket"),
		new CMD_PAIR(CMD_UPDATE_TICKET, "update ticket", "ticket xml", "ticket"),
		new CMD_PAIR(CMD_GET_SESSION, "session data", "null", "session data"),
		new CMD_PAIR(CMD_SIMPLE_AUTH, "simple auth", "data xml", "ticket")
	};

	IAuthServer server = null;
	/**
	 * Keyed by connection handle with weak keys, so a UserInfo goes away once nothing else holds
	 * its handle; every access goes through the synchronized getUser.
	 */
	Map users = new WeakHashMap();

	public CMD_PAIR[] getCmdPair() {
		return CMD_PAIRS;
	}

	public void loadConfig(String config) throws ModuleException {
		server = (IAuthServer) new XSpringBeanFactory(config).getBean("authServer");
	}

	/**
	 * Synchronized so that two first requests on one handle cannot both create and store a
	 * UserInfo. A socket handle gives the peer's host address; any other handle, such as an
	 * in-process caller, is recorded as "local".
	 */
	synchronized UserInfo getUser(Object handle) {
		UserInfo user = (UserInfo) users.get(handle);
		if (user == null) {
			user = new UserInfo(handle instanceof Socket
					? ((Socket) handle).getInetAddress().getHostAddress() : "local");
			users.put(handle, user);
		}
		return user;
	}

	public static byte[] onProcessListAgents(IAuthServer server) throws ModuleException {
		AuthItem[] items = server.onListAuthAgentInfos2(null);
		StringBuffer x = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\" ?><proxys>");
		// A null agent array yields an empty proxys element rather than an error.
		for (int i = 0; items != null && i < items.length; i++) {
			x.append("<proxy");
			XmlTrsn.append(x, "type", items[i].getName());
			XmlTrsn.append(x, "display", items[i].getDisplayName());
			XmlTrsn.append(x, "desc", items[i].getDesc());
			x.append("/>");
		}
		return utf8(x.append("</proxys>").toString());
	}

	/**
	 * Opens a session of the agent id for this user, replacing any earlier one; returns its name.
	 */
	public static byte[] onProcessSelectAgent(String id, UserInfo user, IAuthServer server) throws ModuleException {
		IAuthAgentSession session;
		try {
			// A non-module failure here, such as a NullPointerException when no agent matches, is
			// reported as ERROR_DT_ATHCLI_NO_AUTHTYPE; module errors keep their own code.
			session = server.onSelectAgent(id).getAgents().createSession();
		} catch (ModuleException e) {
			throw e;
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_NO_AUTHTYPE, e);
		}
		// The new session overwrites the stored one, so a second select switches the agent that
		// later AUTH_USER calls use.
		user.setSession(session);
		user.setSessionName(session.getSessionName());
		return utf8(String.valueOf(session.getSessionName()));
	}

	public static byte[] onProcessGetSession(Object reserved, UserInfo user, IAuthServer server) throws ModuleException {
		// Asking for session data before any agent is selected fails here, before the session is
		// touched.
		if (user.getSession() == null) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_INVAILDTICKET, "no agent selected");
		try {
			return user.getSession().getSessionData();
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, e);
		}
	}

	static byte[] encode(ITicket ticket) throws ModuleException {
		// A null ticket from the server, for example from onUpdateTicket when a signature does not
		// hold, becomes an auth fault.
		if (ticket == null) throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "auth error");
		try {
			return ticket.encode();
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_ENCODE_ERROR, e);
		}
	}

	static byte[] utf8(String s) throws ModuleException {
		try {
			return s.getBytes("utf-8");
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA, e);
		}
	}

	public byte[] process(Object handle, int cmd, byte[] data) throws ModuleException {
		// Looked up before dispatch, so even a list request registers the handle.
		UserInfo user = getUser(handle);
		if (cmd == CMD_LIST_AGENTS) return onProcessListAgents(server);
		if (cmd == CMD_SELECT_AGENT) return onProcessSelectAgent(new String(data, StandardCharsets.UTF_8), user, server);
		if (cmd == CMD_GET_SESSION) return onProcessGetSession(null, user, server);
		// Only the three XML-bodied commands get past this point.
		if (cmd != CMD_AUTH_USER && cmd != CMD_UPDATE_TICKET && cmd != CMD_SIMPLE_AUTH)
			throw new ModuleException(ErrorMessage.ERROR_UNSUPPORT_CMDID, "unsupported command " + cmd);
		XmlInput in;
		Properties p;
		try {
			in = new XmlInput(data);
			// Update returns before the properties are read, so its body only needs the ticket.
			if (cmd == CMD_UPDATE_TICKET) return encode(server.onUpdateTicket(user.getIp(), in.getTicket()));
			p = in.getPropertyies();
		} catch (ModuleException e) {
			throw e;
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA, e);
		}
		try {
			// A user IP inside the XML takes precedence over the address recorded for the
			// connection.
			String ip = in.getUserIp() != null ? in.getUserIp() : user.getIp();
			// Uses the session stored by the last SELECT_AGENT on this connection; it is passed on
			// as null when none was selected.
			if (cmd == CMD_AUTH_USER) return encode(server.onAuthUser(ip, user.getSession(), p, in.getUserData()));
			// Simple auth names its agent in the body's type field, so it does not depend on a
			// prior select.
			return encode(server.simpleAuth(ip, in.getUid(), in.getUserData(), in.getType(), p));
		} catch (ModuleException e) {
			throw e;
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA, e);
		}
	}
}
