/*
 * Loads the check policy bean from the auth server config and calls it directly, without any
 * network or agent. The tests cover user lookup and the errors for locked and unknown users, the
 * admin mapping, MAC and IP binding checks that can be switched off, and the query helpers. The
 * policy is one static instance shared by every test, so any switch a test changes must be
 * restored.
 */
package com.galvedor.dtv2.authserver;

import static org.junit.Assert.*;

import com.galvedor.dtv2.authserver.agent.helper.XUserInfo;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.check.CheckPolicyImpl;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.util.XSpringBeanFactory;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class CheckPolicyTest {
	static CheckPolicyImpl policy;

	@BeforeClass
	public static void load() {
		XSpringBeanFactory beans = new XSpringBeanFactory("conf/authserver.xml");
		// The glb bean is fetched before checkPolicy, and its result is not kept.
		beans.getBean("glb");
		policy = (CheckPolicyImpl) beans.getBean("checkPolicy");
	}

	static IUserInfo agentUser(String uid) {
		XUserInfo u = new XUserInfo();
		u.setUid(uid);
		u.setName("user" + uid);
		return u;
	}

	/**
	 * Returns the ModuleException code of a check that must fail; fail() throws, so the 0 is never
	 * returned.
	 */
	static int codeOf(String uid, Properties p) {
		try {
			policy.checkUser(agentUser(uid), p);
			fail("accepted " + uid);
			return 0;
		} catch (ModuleException e) {
			return e.getErrorCode();
		}
	}

	@Test
	public void checkUserLooksUpLocksSecondStatementAndAdmins() throws Exception {
		User alice = (User) policy.checkUser(agentUser("1"), new Properties());
		assertEquals("alice", alice.getName());
		assertEquals("0000000001", alice.getProperties().getProperty("TICKET_INFO_DEFINE_USERSN"));
		assertEquals(-630009, codeOf("2", new Properties()));
		// An agent uid with no matching user gives -1, unlike a locked user.
		assertEquals(-1, codeOf("99", new Properties()));
		User carol = (User) policy.checkUser(agentUser("3"), new Properties());
		assertEquals("HOLDER-0003", carol.getUserSN());
		// An agent user of type 999 that carries TICKET_INFO_UID root keeps root as its ticket
		// uid, and the check removes USERTYPE from its properties.
		IUserInfo admin = agentUser("5");
		admin.getProperties().setProperty("USERTYPE", "999");
		admin.getProperties().setProperty("TICKET_INFO_UID", "root");
		IUserInfo checked = policy.checkUser(admin, new Properties());
		assertEquals("root", checked.getProperties().getProperty("TICKET_INFO_UID"));
		assertNull(admin.getProperties().getProperty("USERTYPE"));
	}

	@Test
	public void bindingsAreCheckedWhenSwitchedOn() throws Exception {
		Properties p = new Properties();
		p.setProperty("USER_MAC", "00-00,1.1.1.1;aa-bb-cc-dd-ee-ff,127.0.0.1");
		assertEquals("dave", ((User) policy.checkUser(agentUser("4"), p)).getName());
		Properties wrong = new Properties();
		wrong.setProperty("USER_MAC", "AA-BB-CC-DD-EE-FF,127.0.0.2");
		assertEquals(-630002, codeOf("4", wrong));
		assertEquals(-630002, codeOf("4", new Properties()));
		// A user with no bindings passes even with a non-matching USER_MAC.
		assertEquals("alice", ((User) policy.checkUser(agentUser("1"), wrong)).getName());
		// The finally block restores the switch because the policy instance is shared with the
		// other tests.
		policy.setCheckBindInfo(false);
		try {
			assertEquals("dave", ((User) policy.checkUser(agentUser("4"), new Properties())).getName());
		} finally {
			policy.setCheckBindInfo(true);
		}
	}

	@Test
	public void lookupsByNameIdMobileAndOrg() {
		assertEquals("1", policy.checkUserPassword("alice").getUid());
		assertEquals("HOLDER-0003", ((User) policy.checkUserPassword("carol")).getUserSN());
		assertEquals("alice", policy.checkUserfinger(1).getName());
		assertEquals("HOLDER-0003", ((User) policy.checkUserfinger(3)).getUserSN());
		assertEquals(0, policy.checkUserVerifyNum("1"));
		// The trust info for user 4 names user 1, and the agent info of user 1 has one entry.
		assertEquals(1, policy.getTrustInfo(beanOf(4)).get(0).getUserId());
		assertEquals(1, policy.getAgentInfo(beanOf(1)).size());
		assertEquals(102, policy.getUserInfo("bob").getUserID());
		assertEquals("carol", policy.getOrgInfoByUserId(103).getName());
		assertEquals("dave", policy.getAccountByMobile("13800000004").getName());
		assertEquals("bob", policy.getUserInfoByUid("2").getName());
		// An unknown uid gives null here, where checkUser would throw.
		assertNull(policy.getUserInfoByUid("77"));
	}

	static LoginTypeBean beanOf(int userId) {
		LoginTypeBean b = new LoginTypeBean();
		b.setUserId(userId);
		return b;
	}
}
