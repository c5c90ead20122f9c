/*
 * Signs a ticket with a PKCS#12 key read from the class path, then checks the verdicts of
 * CertVerify, which is built from the server certificate resource. It must accept the ticket after
 * an encode and decode round trip, reject a copy with one changed letter in the user id, and
 * reject a ticket that was never signed.
 */
package com.galvedor.dtv2.authserver.crypt.certVerify;

import static org.junit.Assert.*;

import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.dtv2.authserver.AuthManager;
import com.galvedor.dtv2.authserver.crypt.pkcs12.Pkcs12Signer;
import com.galvedor.dtv2.authserver.ticket.XTicket;

import org.junit.Test;

public class CertVerifyTest {
	@Test
	public void verifiesTheServersSignatureAndRefusesChanges() throws Exception {
		Pkcs12CryptKey key = new Pkcs12CryptKey();
		key.setFile("class:conf/ejb-keyfile.p12");
		key.setPassword("KEYSTORE_PASSWORD_PLACEHOLDER");
		Pkcs12Signer signer = new Pkcs12Signer();
		signer.setCrypt(key);
		XTicket t = new XTicket();
		t.getTicketContent().setItem("TICKET_INFO_UID", "alice");
		t.sign(signer);
		CertVerify verify = new CertVerify(getClass().getClassLoader().getResourceAsStream(AuthManager.SERVER_CERT));
		// The check runs on the decoded wire form, not on the object that was signed.
		assertTrue(verify.verifyTicket(XTicket.decode(t.encode())));
		// This relies on the user id appearing as plain UTF-8 text in the encoding. If it did not,
		// replace would change nothing and verification would still succeed.
		byte[] changed = new String(t.encode(), "utf-8").replace("alice", "alicf").getBytes("utf-8");
		assertFalse(verify.verifyTicket(XTicket.decode(changed)));
		XTicket unsigned = new XTicket();
		unsigned.getTicketContent().setItem("TICKET_INFO_UID", "alice");
		assertFalse(verify.verifyTicket(unsigned));
	}
}
