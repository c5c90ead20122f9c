/*
 * Tests the static AuditManager against an audit server on 9008. The tests cover choosing between
 * the main and the backup server and stamping logs with the user of a signed login ticket. They
 * also cover the in-memory local client, two demo programs, and the config, hex-dump and
 * field-length helpers. AuditManager keeps its connection in static state, so stop closes it
 * before the server. A test that takes the main server down starts it again for the tests after
 * it.
 */
package com.galvedor.dtv2.audit.cli.nsfc;

import static com.galvedor.dtv2.audit.AuditServerTest.unique;
import static com.galvedor.dtv2.audit.AuditServerTest.waitFor;
import static org.junit.Assert.*;

import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.dtv2.audit.AuditServerTest;
import com.galvedor.dtv2.audit.cli.Test;
import com.galvedor.dtv2.audit.cli.Utl;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog1;
import com.galvedor.dtv2.audit.support.GetConfigInfo;
import com.galvedor.dtv2.authserver.crypt.pkcs12.Pkcs12Signer;
import com.galvedor.dtv2.authserver.ticket.XTicket;
import com.galvedor.tcpmod.server.ModuleServer;
import com.galvedor.utl.encoding.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;

public class AuditManagerTest {
	static ModuleServer main;

	@BeforeClass
	public static void start() throws Exception {
		main = AuditServerTest.startAudit(9008);
	}

	@AfterClass
	public static void stop() throws Exception {
		AuditManager.close();
		main.close();
	}

	/**
	 * Builds a ticket signed with the class-path key file and encoded as Base64 text for
	 * AuditManager.login. It holds the user name, id, session, province and serial number that
	 * logged-in writes are stamped with.
	 */
	static String ticket(String user) throws Exception {
		Pkcs12CryptKey key = new Pkcs12CryptKey();
		key.setFile("class:conf/ejb-keyfile.p12");
		key.setPassword("KEYSTORE_PASSWORD_PLACEHOLDER");
		Pkcs12Signer signer = new Pkcs12Signer();
		signer.setCrypt(key);
		XTicket t = new XTicket();
		t.getTicketContent().setItem("TICKET_INFO_UID", user);
		t.getTicketContent().setItem("TICKET_INFO_USERID", "101");
		t.getTicketContent().setItem("TICKET_INFO_SESSIONID", "session-" + user);
		t.getTicketContent().setItem("TICKET_INFO_DEFINE_USERPROVINCEID", "07");
		t.getTicketContent().setItem("TICKET_INFO_DEFINE_USERSN", "0000000001");
		t.sign(signer);
		return new String(Base64.encode(t.encode()));
	}

	@org.junit.Test
	public void connectTakesMainOrBack() throws Exception {
		// With an empty host and port 0 the manager picks its configured addresses: the main
		// server while it answers, otherwise the backup on 9018.
		AuditManager.connect("", 0);
		assertEquals("127.0.0.1", AuditManager._ip);
		assertEquals(9008, AuditManager._port);
		main.close();
		ModuleServer back = AuditServerTest.startAudit(9018);
		try {
			AuditManager.connect("", 0);
			assertEquals(9018, AuditManager._port);
		} finally {
			back.close();
			// Restarted in finally, so the later tests find the main server even if the check
			// above fails.
			main = AuditServerTest.startAudit(9008);
		}
		AuditManager.connect("", 0);
		assertEquals(9008, AuditManager._port);
	}

	@org.junit.Test
	public void loggedInUserGoesIntoWrittenLogs() throws Exception {
		AuditManager.connect("", 0);
		String user = unique("tk");
		assertTrue(AuditManager.login(ticket(user)));
		BusinessAuditLog log = new BusinessAuditLog();
		String db = unique("db");
		log.setI_DBNAME(db);
		log.setI_DBOPRES(1);
		AuditManager.writeBusinessAuditLog(log);
		AuditManager.close();
		// Logged-in writes take user name, session and serial number from the ticket, and the
		// province item 07 becomes STATECODE 7.
		assertEquals(user + "|session-" + user + "|0000000001|7", waitFor("select USERNAME || '|' || SESSIONID || '|' || USERSN"
				+ " || '|' || STATECODE from T_BUSINESS_LOG where DBNAME = '" + db + "'"));

		BusinessAuditLog business = new BusinessAuditLog();
		String desc = unique("desc");
		business.setBusiness("sys9");
		business.setOpUserID(Long.valueOf(55));
		business.setOpUserName("op");
		business.setProvince(21);
		business.setOpDate(new Date());
		business.setOpDescription(desc);
		AuditManager.writeBusinessAuditLog(business);
		AuditManager.close();
		// Fields set on the log are stored as given: business to SYSID, op user id to USERID, op
		// user name to USERNAME and province to STATECODE.
		assertEquals("sys9|55|op|21", waitFor("select SYSID || '|' || USERID || '|' || USERNAME || '|' || STATECODE"
				+ " from T_BUSINESS_LOG where DBOPDESC = '" + desc + "'"));
	}

	@org.junit.Test
	public void localClientStoresInTheLocalDatabase() throws Exception {
		BusinessLog b = new BusinessLog();
		String name = unique("local");
		b.setUserName(name);
		AuditManager.getLocalClient().audit1(false, b);
		// The local client writes to the in-memory H2 database auditlocal, not to the server's
		// file database.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:auditlocal", "sa", "")) {
			ResultSet rs = c.createStatement().executeQuery("select FPKEY from T_BUSINESS_LOG where USERNAME = '" + name + "'");
			assertTrue(rs.next());
			// Only the fields that were set appear before the $ and the digest, with dbOpRes at
			// its default 0.
			assertTrue(rs.getString(1).startsWith("userName=" + name + ";dbOpRes=0;$"));
		}
		try {
			// BusinessLog1 has no table mapping, so saving it must throw instead of passing
			// silently.
			AuditManager.getLocalClient().audit1(false, new BusinessLog1());
			fail("an unmapped record was taken as saved");
		} catch (RuntimeException e) {
		}
	}

	@org.junit.Test
	public void cliTestMainWritesFiveLogs() throws Exception {
		String count = "select count(*) from T_BUSINESS_LOG where DBNAME = 'DBLOG_INFO_TsAB'";
		int before = Integer.parseInt(waitFor(count));
		Test.main(new String[0]);
		// waitFor returns at once for a count query, so this loop does the waiting: up to 50
		// tries, 100 ms apart, until the five new rows show up.
		for (int i = 0; i < 50 && Integer.parseInt(waitFor(count)) < before + 5; i++) Thread.sleep(100);
		assertEquals(before + 5, Integer.parseInt(waitFor(count)));
	}

	@org.junit.Test
	public void testMainWritesItsLogsInItsOwnProcess() throws Exception {
		String count = "select count(*) from T_BUSINESS_LOG where SYSID like '55%' and AUDITTYPE = '审计类型'";
		int before = Integer.parseInt(waitFor(count));
		// The other Test main runs in its own JVM with this class path, and its output is
		// discarded. The loop below polls up to 150 times for three new rows.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				com.galvedor.dtv2.audit.test.Test.class.getName()).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		try {
			for (int i = 0; i < 150 && Integer.parseInt(waitFor(count)) < before + 3; i++) Thread.sleep(100);
		} finally {
			p.destroy();
			p.waitFor();
		}
		// The check uses >= because the process may write more rows before it is destroyed.
		assertTrue(Integer.parseInt(waitFor(count)) >= before + 3);
	}

	@org.junit.Test
	public void configHexDumpAndFieldLimits() {
		assertEquals("1", GetConfigInfo.getInstance().getVerifySwitch());
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			// 19 bytes give one full line of 16 and one of 3. Each line holds an 8-digit hex
			// offset, two groups of eight bytes and the printable text, with the newline byte
			// shown as a dot.
			Utl.printHexDump("0123456789abcdefXY\n".getBytes(), 19);
		} finally {
			System.setOut(old);
		}
		String[] lines = buf.toString().split(System.lineSeparator());
		assertEquals("00000000 30 31 32 33 34 35 36 37  38 39 61 62 63 64 65 66  0123456789abcdef", lines[0]);
		assertTrue(lines[1], lines[1].startsWith("00000010 58 59 0a ") && lines[1].endsWith(" XY."));
		// checkValue2 turns a blank value into an empty string and passes a value at the limit;
		// checkValue below rejects a blank value.
		assertEquals("", NSFC_CONST.checkValue2("  ", "n", 2));
		assertEquals("ab", NSFC_CONST.checkValue2("ab", "n", 2));
		NSFC_CONST.checkValue("中", "n", 2);
		try {
			// One CJK character passes limit 2, but adding one letter fails, although the value is
			// only two chars long.
			NSFC_CONST.checkValue2("中a", "n", 2);
			fail();
		} catch (RuntimeException e) {
		}
		try {
			NSFC_CONST.checkValue(" ", "n", 2);
			fail();
		} catch (RuntimeException e) {
		}
	}
}
