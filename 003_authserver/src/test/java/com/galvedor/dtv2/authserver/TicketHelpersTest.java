/*
 * Checks helpers around tickets without starting a server. It covers the certificate CertUtils
 * prints against the one shipped with AuthManager, AuthManager's handling of input that is not a
 * ticket, password packet XML and the XmlOutput result round trip, and the fixed answers of the
 * offline LocalAuth.
 */
package com.galvedor.dtv2.authserver;

import static org.junit.Assert.*;

import com.galvedor.dtv2.authserver.agent.helper.CertUtils;
import com.galvedor.dtv2.authserver.agent.helper.PasswdHelper;
import com.galvedor.dtv2.authserver.agent.helper.XUserInfo;
import com.galvedor.dtv2.authserver.agent.helper.XmlOutput;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.client.LocalAuth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class TicketHelpersTest {
	@Test
	public void certUtilsMainPrintsTheKeyFilesCertificate() throws Exception {
		// System.out is redirected to capture what main prints, and restored in finally even if
		// main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			CertUtils.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// The printed text is Base64 of the certificate's encoded form, so it is decoded before
		// parsing.
		X509Certificate printed = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
				new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(buf.toString().trim())));
		X509Certificate shipped = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
				getClass().getClassLoader().getResourceAsStream(AuthManager.SERVER_CERT));
		assertEquals(shipped, printed);
	}

	@Test
	public void parseTicketRejectsNonTickets() {
		// Text that is not valid Base64 gives null rather than an exception.
		assertNull(AuthManager.parseTicket("not base64 !"));
		assertFalse(AuthManager.verifyTicket("PGE+PC9hPg=="));
	}

	@Test
	public void passwdPacketsAndResultRoundTrip() throws Exception {
		// The ampersand in the uid is escaped as &amp;, and an empty fourth argument adds no
		// attribute.
		assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" ?><data uid=\"u&amp;1\"  passwd=\"p\"  session=\"r\" />",
				PasswdHelper.packetString("u&1", "p", "r", ""));
		// The fifth argument becomes the version attribute.
		assertTrue(PasswdHelper.packetString("u", "p", null, "f", "2").contains(" version=\"2\" "));
		XUserInfo u = new XUserInfo();
		u.setUid("7");
		u.setName("se\"ven <&>");
		u.getProperties().setProperty("TICKET_INFO_USERID", "70");
		IUserInfo back = new XmlOutput(XmlOutput.getResult(true, u)).getResult();
		assertEquals("7", back.getUid());
		assertEquals("se\"ven <&>", back.getName());
		assertEquals("70", back.getProperties().getProperty("TICKET_INFO_USERID"));
		// A result built with false reads back as null.
		assertNull(new XmlOutput(XmlOutput.getResult(false, u)).getResult());
	}

	@Test
	public void localAuthGivesItsFixedOfflineAnswers() throws Exception {
		// LocalAuth needs no server and returns fixed values, including a two-entry list, the
		// bytes abcdef, and null.
		LocalAuth a = new LocalAuth();
		assertEquals("com.galvedor.dtv2.AuthAgentPass", a.getAuthList()[0].getName());
		assertEquals(2, a.getAuthListAsList().size());
		assertEquals("abcdef", new String(a.authUser("x", new byte[0])));
		assertNull(a.authUser("x", "y", new byte[0], null));
	}
}
