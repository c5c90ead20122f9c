/*
 * Starts a real auth server module and a dispatcher module on the loopback address, then drives
 * AuthClient against them end to end. The tests cover listing agents, password login and signed
 * tickets, the remote error codes returned for bad logins, reissuing tickets through the
 * dispatcher, and simple auth. The servers are shared by all tests and closed once at the end.
 */
package com.galvedor.dtv2.authserver;

import static org.junit.Assert.*;

import com.galvedor.dtv2.authserver.agent.AuthItem;
import com.galvedor.dtv2.authserver.agent.helper.PasswdHelper;
import com.galvedor.dtv2.authserver.client.AuthClient;
import com.galvedor.dtv2.authserver.client.TestClient;
import com.galvedor.dtv2.disp.ModuleDisp;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.tcpmod.server.ModuleServer;
import com.galvedor.utl.encoding.Base64;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthServerTest {
	static final String PASS = "com.galvedor.dtv2.AuthAgentPass";
	static ModuleServer auth;
	static ModuleServer disp;

	@BeforeClass
	public static void start() throws Exception {
		ModuleAuth module = new ModuleAuth();
		module.loadConfig("conf/authserver.xml");
		auth = new ModuleServer(AuthClient.DEFAULT_PORT, "127.0.0.1", module).start();
		ModuleDisp d = new ModuleDisp();
		d.loadConfig("src/test/resources/disp.xml");
		disp = new ModuleServer(9015, "127.0.0.1", d).start();
	}

	@AfterClass
	public static void stop() throws Exception {
		auth.close();
		disp.close();
	}

	/**
	 * Login must go in this order: select the agent, fetch session data, then send the packed user
	 * and password.
	 */
	static byte[] login(AuthClient c, String agent, String user, String pass) throws Exception {
		c.select(agent);
		c.getSession(null);
		return c.authUser(user, PasswdHelper.packet(user, pass));
	}

	/**
	 * Returns the remote error code of a login that is expected to fail; fail() throws, so the
	 * return of 0 is never reached.
	 */
	static int errorOf(AuthClient c, String agent, String user, String pass) throws Exception {
		try {
			login(c, agent, user, pass);
			fail("logged in " + user);
			return 0;
		} catch (RemoteExecuteErrorException e) {
			return e.getErrorCode();
		}
	}

	@Test
	public void clientListsAgentsAndLogsInWithSignedTicket() throws Exception {
		AuthClient c = new AuthClient("auth://127.0.0.1:9005/");
		AuthItem[] list = c.getAuthList();
		assertEquals(1, list.length);
		assertEquals(PASS, list[0].getName());
		assertEquals("口令认证", list[0].getDisplayName());
		List l = c.getAuthListAsList();
		assertEquals(1, l.size());
		// AuthManager takes tickets as Base64 text, so the raw ticket bytes are encoded first.
		String ticket = new String(Base64.encode(login(c, PASS, "alice", "alice-pass")));
		c.close();
		Ticket t = AuthManager.parseTicket(ticket);
		assertEquals("alice", t.getUserName());
		assertEquals(101, t.getUserID());
		assertEquals("07", t.getUserPronvinceid());
		assertEquals("0000000001", t.getUserSn());
		assertNotNull(t.getSessionID());
		assertTrue(AuthManager.verifyTicket(ticket));
	}

	@Test
	public void wrongPasswordsLockedUsersAndUnknownAgentsGiveErrors() throws Exception {
		AuthClient c = new AuthClient("auth://127.0.0.1:9005/");
		assertEquals(-630002, errorOf(c, PASS, "alice", "wrong"));
		assertEquals(-630002, errorOf(c, PASS, "alice", ""));
		assertEquals(-630002, errorOf(c, PASS, "nobody", "x"));
		assertEquals(-630009, errorOf(c, PASS, "bob", "bob-pass"));
		// An unknown agent id fails at the select step with -630004, as onSelectAgent documents.
		assertEquals(-630004, errorOf(c, "no.such.Agent", "alice", "alice-pass"));
		c.close();
		try {
			TestClient.main(new String[0]);
			fail();
		} catch (RemoteExecuteErrorException e) {
			assertEquals(-630003, e.getErrorCode());
		}
	}

	@Test
	public void updateTicketReissuesValidAndRefusesChanged() throws Exception {
		// Goes through the dispatcher instead of the auth port directly.
		AuthClient c = new AuthClient("disp://127.0.0.1:9015/");
		byte[] ticket = login(c, PASS, "carol", "carol-pass");
		byte[] again = c.updateTicket(ticket);
		Ticket t = AuthManager.parseTicket(new String(Base64.encode(again)));
		assertEquals("carol", t.getUserName());
		assertEquals("HOLDER-0003", t.getUserSn());
		assertTrue(AuthManager.verifyTicket(new String(Base64.encode(again))));
		// Renaming the user inside the signed content breaks the signature, so verification fails
		// locally and the server refuses to reissue the ticket.
		byte[] changed = new String(ticket, "utf-8").replace("carol", "carox").getBytes("utf-8");
		assertFalse(AuthManager.verifyTicket(new String(Base64.encode(changed))));
		try {
			c.updateTicket(changed);
			fail();
		} catch (RemoteExecuteErrorException e) {
			assertEquals(-630002, e.getErrorCode());
		}
		c.close();
	}

	@Test
	public void simpleAuthGivesTicket() throws Exception {
		AuthClient c = new AuthClient("auth://127.0.0.1:9005/");
		byte[] ticket = c.simpleAuth(PASS, "alice", "alice-pass", "1234", "1");
		assertTrue(AuthManager.verifyTicket(new String(Base64.encode(ticket))));
		c.close();
	}
}
