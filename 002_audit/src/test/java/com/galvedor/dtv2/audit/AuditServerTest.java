/*
 * End-to-end tests of the audit server. Each class run starts an audit module server and a
 * dispatcher that routes to it. Records are sent through the clients, and the resulting rows are
 * read back from the H2 file database with waitFor. Every record carries a name made unique by a
 * nanosecond suffix, so a test finds only its own rows although the database file keeps rows from
 * earlier runs. The static helpers are shared with the other audit test classes, which start their
 * own servers through startAudit.
 */
package com.galvedor.dtv2.audit;

import static org.junit.Assert.*;

import com.galvedor.dtv2.audit.client.AdtClient;
import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.asyn.AsynAuditStore;
import com.galvedor.dtv2.audit.store.asyn.ThreadSaveLog;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.audit.store.simple.dao.LoginLog;
import com.galvedor.dtv2.disp.ModuleDisp;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.tcpmod.client.Client2;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.tcpmod.server.ModuleServer;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuditServerTest {
	/**
	 * H2 runs the INIT script on every connection it opens, so the tables exist on first use; the
	 * file lies under ./data relative to the working directory.
	 */
	static final String DB = "jdbc:h2:./data/audit;INIT=RUNSCRIPT FROM 'classpath:conf/audit-schema.sql'";
	static ModuleServer audit;
	static ModuleServer disp;

	@BeforeClass
	public static void start() throws Exception {
		audit = startAudit(AdtClient.DEFAULT_PORT);
		ModuleDisp d = new ModuleDisp();
		d.loadConfig("src/test/resources/disp.xml");
		disp = new ModuleServer(9015, "127.0.0.1", d).start();
	}

	@AfterClass
	public static void stop() throws Exception {
		audit.close();
		disp.close();
	}

	public static ModuleServer startAudit(int port) throws Exception {
		ModuleAudit module = new ModuleAudit();
		module.loadConfig("conf/audit.xml");
		return new ModuleServer(port, "127.0.0.1", module).start();
	}

	/**
	 * Waits for the asynchronous store, then returns the first column of the query's first row.
	 */
	public static String waitFor(String sql) throws Exception {
		// Polls up to 100 times, 100 ms apart, about ten seconds in all, on a fresh connection
		// each time. A query that always yields a row, such as count(*), returns on the first try
		// and never waits.
		for (int i = 0; i < 100; i++) {
			try (Connection c = DriverManager.getConnection(DB, "sa", "")) {
				ResultSet rs = c.createStatement().executeQuery(sql);
				if (rs.next()) return rs.getString(1);
			}
			Thread.sleep(100);
		}
		fail("no row for " + sql);
		return null;
	}

	public static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	@Test
	public void storesBusinessAndLoginLogsWithIdAndCheckValue() throws Exception {
		AdtClient c = new AdtClient("127.0.0.1", 9008);
		BusinessLog b = new BusinessLog();
		String name = unique("user");
		b.setUserName(name);
		b.setSysId("20");
		b.setDbOpRes(1);
		b.setUserId(Long.valueOf(7));
		// The deprecated constructor counts years from 1900 and months from 0; the leading text of
		// fields below is this value as the store formats it.
		b.setDbOpTime(new Date(126, 0, 2, 13, 4, 5));
		LoginLog l = new LoginLog();
		String account = unique("acct");
		l.setI_USERACCOUNT(account);
		l.setI_OPDATE(new Date());
		c.save(Arrays.asList(b, l));
		c.close();
		String fpKey = waitFor("select FPKEY from T_BUSINESS_LOG where USERNAME = '" + name + "'");
		// The check value is the MD5 of op time, user name, sys id, result and user id, joined
		// with no separator in that order, which is not the order of the readable part asserted
		// below.
		String fields = "2026-01-02 13:04:05" + name + "20" + "1" + "7";
		// BigInteger with signum 1 keeps the digest non-negative, and %032X pads it to 32
		// upper-case hex digits.
		String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(fields.getBytes("utf-8"))));
		assertEquals("userName=" + name + ";sysId=20;dbOptime=2026-01-02 13:04:05;dbOpRes=1;userId=7;$" + md5, fpKey);
		assertEquals(96, waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + name + "'").length());
		assertNotNull(waitFor("select ID from T_LOGIN_LOG where USERACCOUNT = '" + account + "'"));
	}

	@Test
	public void clientByDispUrlAndUnknownCommand() throws Exception {
		AdtClient c = new AdtClient(new XUrl("disp://127.0.0.1:9015/"));
		BusinessLog b = new BusinessLog();
		String name = unique("disp");
		b.setUserName(name);
		c.audit(b);
		c.close();
		assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + name + "'"));
		String again = unique("reconnected");
		b.setUserName(again);
		// The client was closed just above, so this save only passes if a closed client can
		// reconnect.
		c.save(Arrays.asList(new Object[] {b}));
		c.close();
		assertNotNull(waitFor("select ID from T_BUSINESS_LOG where USERNAME = '" + again + "'"));
		Client2 raw = new Client2("127.0.0.1", 9008);
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		// A StringBuffer is not an audit record, so the server must refuse this list with error
		// -670003 instead of storing it.
		new ObjectOutputStream(bo).writeObject(new ArrayList<Object>(Arrays.asList(new StringBuffer("not a log"))));
		try {
			raw.execute(0x01000002, bo.toByteArray());
			fail();
		} catch (RemoteExecuteErrorException e) {
			assertEquals(-670003, e.getErrorCode());
		}
		try {
			// An empty body for command 0x01000001 must be answered with error -35.
			raw.execute(0x01000001, new byte[0]);
			fail();
		} catch (RemoteExecuteErrorException e) {
			assertEquals(-35, e.getErrorCode());
		}
		raw.close();
	}

	@Test
	public void asyncStoreReportsAFailedBatchAndCloseEndsItsWorkers() throws Exception {
		final List<Level> levels = new ArrayList<Level>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent e) {
				levels.add(e.getLevel());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// Collects the levels ThreadSaveLog logs, so the failed batch can be seen as an ERROR.
		Logger.getLogger(ThreadSaveLog.class).addAppender(appender);
		try {
			int before = ClientsTest.threads("ThreadSaveLog");
			AsynAuditStore store = new AsynAuditStore(2, new AuditStore() {
				public void save(List beans) {
					throw new RuntimeException("database down");
				}
			});
			store.save(Arrays.asList(new Object[] {new BusinessLog()}));
			store.close();
			// This is checked right after close, so close must not return before the worker
			// threads have ended and the failure has been logged.
			assertEquals(before, ClientsTest.threads("ThreadSaveLog"));
			assertTrue(levels.contains(Level.ERROR));
		} finally {
			Logger.getLogger(ThreadSaveLog.class).removeAppender(appender);
		}
	}
}
