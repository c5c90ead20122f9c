/*
 * Tests the audit client classes against two audit servers, on 9008 and 9018, started once for the
 * class; rows are awaited with AuditServerTest.waitFor. The second server lets the tests check
 * that a client obtained for a new address writes through that address. threads counts live worker
 * threads, so a test can compare the count before and after a client is closed.
 */
package com.galvedor.dtv2.audit;

import static com.galvedor.dtv2.audit.AuditServerTest.unique;
import static com.galvedor.dtv2.audit.AuditServerTest.waitFor;
import static org.junit.Assert.*;

import com.galvedor.dtv2.audit.cli.AsyAuditClient;
import com.galvedor.dtv2.audit.cli.BusinessLogClient;
import com.galvedor.dtv2.audit.cli.LocalLoginClient;
import com.galvedor.dtv2.audit.cli.LoginLogClient;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.audit.store.simple.dao.ibatis.LogDaoImpl;
import com.galvedor.tcpmod.server.ModuleServer;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class ClientsTest {
	static ModuleServer main;
	static ModuleServer second;

	@BeforeClass
	public static void start() throws Exception {
		main = AuditServerTest.startAudit(9008);
		second = AuditServerTest.startAudit(9018);
	}

	@AfterClass
	public static void stop() throws Exception {
		main.close();
		second.close();
	}

	static BusinessLog log(String name) {
		BusinessLog b = new BusinessLog();
		b.setUserName(name);
		return b;
	}

	/**
	 * Matches the thread's class name, not the thread's own name, so it counts live instances of a
	 * Thread subclass such as ThreadSaveLog.
	 */
	static int threads(String name) {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().endsWith(name) && t.isAlive()) n++;
		}
		return n;
	}

	@Test
	public void asyncClientSendsItsQueueAndCloseDrainsIt() throws Exception {
		int before = threads("ThreadSaveLog");
		AsyAuditClient c = new AsyAuditClient("127.0.0.1", 9008);
		String[] names = new String[20];
		for (int i = 0; i < names.length; i++) {
			names[i] = unique("asy");
			c.audit(log(names[i]));
		}
		c.close();
		// Gives workers that have ended time to drop out of the live-thread list before the count
		// is compared.
		Thread.sleep(200);
		assertEquals(before, threads("ThreadSaveLog"));
		for (int i = 0; i < names.length; i++)
			assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + names[i] + "'"));
	}

	@Test
	public void businessLogClientQueuesSendsDirectAndFollowsAddressChanges() throws Exception {
		BusinessLogClient c = BusinessLogClient.getInstance("127.0.0.1", 9008);
		assertSame(c, BusinessLogClient.getInstance("127.0.0.1", 9008));
		String queued = unique("queued");
		String direct = unique("direct");
		c.audit1(true, log(queued));
		c.audit1(false, log(direct));
		assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + direct + "'"));
		// A different address yields a new client; the record queued on the first client is only
		// awaited after this switch.
		BusinessLogClient moved = BusinessLogClient.getInstance("127.0.0.1", 9018);
		assertNotSame(c, moved);
		assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + queued + "'"));
		String after = unique("moved");
		moved.audit1(false, log(after));
		assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + after + "'"));
		// flushClient must leave no client behind, which isLogClientNullNow reports.
		BusinessLogClient.flushClient();
		assertTrue(BusinessLogClient.isLogClientNullNow());
	}

	@Test
	public void loginClientsWriteTheirRecords() throws Exception {
		String remote = unique("gd");
		LoginLogClient c = LoginLogClient.getInstance("127.0.0.1", 9008);
		// Goes through the server on 9008; the business code read back shows the arguments landing
		// in their columns.
		c.audit_GD(31, "B01", "login", 101, "alice", null, remote, "127.0.0.1", 0, "desc", "note", "s1");
		c.close();
		assertEquals("B01", waitFor("select BUSINESSCODE from T_LOGIN_LOG where USERACCOUNT = '" + remote + "'"));

		FileSystemXmlApplicationContext beans = new FileSystemXmlApplicationContext("conf/audit.xml");
		LocalLoginClient local = new LocalLoginClient();
		// The local client writes through the logDao bean of conf/audit.xml, the same file
		// startAudit loads, without going over the network.
		local.setDao((LogDaoImpl) beans.getBean("logDao"));
		String gd = unique("localgd");
		local.audit_GD(11, "B02", "login", 102, "bob", new Date(), gd, "127.0.0.2", 1, "d", "n", "s2");
		assertEquals("127.0.0.2", waitFor("select OPADDRESS from T_LOGIN_LOG where USERACCOUNT = '" + gd + "'"));
		String acct = unique("local");
		local.audit("B03", 103, null, "127.0.0.3", acct, 1, "failed", 2);
		// Shows how audit's arguments map to columns: B03 to BUSINESSCODE, 103 to OPUSERID, the
		// address to OPADDRESS, 1 to OPRESULT, failed to OPNOTE and 2 to OPDESC.
		assertEquals("B03|103|127.0.0.3|1|failed|2", waitFor("select BUSINESSCODE || '|' || OPUSERID || '|' || OPADDRESS"
				+ " || '|' || OPRESULT || '|' || OPNOTE || '|' || OPDESC from T_LOGIN_LOG where USERACCOUNT = '" + acct + "'"));
		// The date argument was null, yet the row has an OPDATE, so a missing date gets filled in.
		assertNotNull(waitFor("select OPDATE from T_LOGIN_LOG where USERACCOUNT = '" + acct + "'"));
	}
}
