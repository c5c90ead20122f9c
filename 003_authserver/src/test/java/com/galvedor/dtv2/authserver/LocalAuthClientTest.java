/*
 * Drives every LocalAuthClient form against the authServer bean in the same JVM. The tests cover
 * the login variants, bound-host checks, ticket renewal, simple auth and closing, then user
 * queries, log writes and password change. Effects on the database are checked by counting rows in
 * the in-memory H2 database named auth, which the bean's writes land in, as the before-and-after
 * counts show.
 */
package com.galvedor.dtv2.authserver;

import static org.junit.Assert.*;

import com.galvedor.dtv2.authserver.agent.helper.PasswdHelper;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.LoginLog;
import com.galvedor.dtv2.authserver.client.LocalAuthClient;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.XSpringBeanFactory;
import com.galvedor.tcpmod.module.exp.ModuleException;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.utl.encoding.Base64;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class LocalAuthClientTest {
	static final String PASS = "com.galvedor.dtv2.AuthAgentPass";
	static IAuthServer server;

	@BeforeClass
	public static void load() {
		server = (IAuthServer) new XSpringBeanFactory("conf/authserver.xml").getBean("authServer");
	}

	static String b64(byte[] ticket) {
		return new String(Base64.encode(ticket));
	}

	/**
	 * Reads the single count column of the first row; the connection is opened and closed per
	 * query.
	 */
	static int count(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:auth", "sa", "")) {
			ResultSet rs = c.createStatement().executeQuery(sql);
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void logsInThroughEveryAuthUserForm() throws Exception {
		LocalAuthClient c = new LocalAuthClient(server);
		assertEquals(PASS, c.getAuthList()[0].getName());
		assertEquals(1, c.getAuthListAsList().size());
		// Select returns the session name as bytes.
		assertEquals("AuthAgentPass", new String(c.select(PASS)));
		assertTrue(c.getSession(null).length > 0);
		byte[] packet = PasswdHelper.packet("alice", "alice-pass");
		// The same password packet is accepted raw, as Base64 text, and as Base64 text with
		// properties.
		assertEquals("alice", AuthManager.parseTicket(b64(c.authUser("alice", packet))).getUserName());
		assertTrue(AuthManager.verifyTicket(b64(c.authUser("alice", b64(packet)))));
		assertNotNull(c.authUser("alice", b64(packet), new Properties()));
		Properties p = new Properties();
		p.setProperty("USER_MAC", "AA-BB-CC-DD-EE-FF,127.0.0.1");
		// The session id passed by the caller appears in the ticket, and the MAC and IP pair
		// satisfies dave's binding.
		Ticket t = AuthManager.parseTicket(b64(c.authUser("dave", "session-1", PasswdHelper.packet("dave", "dave-pass"), p)));
		assertEquals("session-1", t.getSessionID());
		assertEquals("dave", t.getUserName());
		try {
			// Without USER_MAC the bound user is refused, and the message text says so.
			c.authUser("dave", "session-2", PasswdHelper.packet("dave", "dave-pass"), new Properties());
			fail("binding not checked");
		} catch (RemoteExecuteErrorException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("没有绑定"));
		}
		byte[] renewed = c.updateTicket(c.authUser("alice", packet));
		assertTrue(AuthManager.verifyTicket(b64(renewed)));
		// Simple auth works with null values for its last two arguments.
		assertTrue(AuthManager.verifyTicket(b64(c.simpleAuth(PASS, "alice", "alice-pass", null, null))));
		try {
			c.simpleAuth(PASS, "alice", "bad", null, null);
			fail();
		} catch (ModuleException e) {
			assertEquals(-630002, e.getErrorCode());
		}
		// Closing drops the selected session, so a later authUser without a new select fails with
		// -630003.
		c.close();
		try {
			c.authUser("alice", packet);
			fail("session kept after close");
		} catch (RemoteExecuteErrorException e) {
			assertEquals(-630003, e.getErrorCode());
		}
	}

	@Test
	public void userQueriesLogsAndPasswordChange() throws Exception {
		LocalAuthClient c = new LocalAuthClient(server);
		assertEquals(0, c.authUserVerifyNumber("1"));
		assertEquals("1", c.authUserPassword("alice").getUid());
		IUserInfo finger = c.authUserfinger(3);
		assertEquals("HOLDER-0003", finger.getProperties().getProperty("TICKET_INFO_DEFINE_USERSN"));
		LoginLog log = new LoginLog();
		log.setUserid(101);
		log.setUsername("alice");
		log.setOperdate(new Date());
		log.setMac("AA-BB");
		// Counts are taken first so the asserts check a one-row increase whatever earlier tests
		// wrote.
		int logs = count("select count(*) from T_LOGIN_LOG");
		int audits = count("select count(*) from T_CLIENT_AUDIT");
		c.insertUserLog(log);
		c.insertClientAuditLog(log);
		assertEquals(logs + 1, count("select count(*) from T_LOGIN_LOG"));
		assertEquals(audits + 1, count("select count(*) from T_CLIENT_AUDIT"));
		LoginTypeBean bean = new LoginTypeBean();
		bean.setUserId(1);
		assertEquals("dave", c.getLoginTypeInfo(bean).get(0).getAgentName());
		User dave = c.getUserInfoByName("dave");
		assertEquals(104, dave.getUserID());
		dave.setPassword("dave-new");
		c.modifyPasswd(dave);
		assertEquals("dave-new", c.getUserInfoByName("dave").getPassword());
		// Changing a password also records one row in T_PASSWD_TASK for that name.
		assertEquals(1, count("select count(*) from T_PASSWD_TASK where NAME = 'dave'"));
		// The old password is restored so that later logins as dave with dave-pass still succeed.
		dave.setPassword("dave-pass");
		c.modifyPasswd(dave);
	}
}
