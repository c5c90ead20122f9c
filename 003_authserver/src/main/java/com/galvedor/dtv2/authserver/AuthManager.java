package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.authserver.crypt.certVerify.CertVerify;
import com.galvedor.dtv2.authserver.ticket.TicketContent;
import com.galvedor.dtv2.authserver.ticket.XTicket;
import com.galvedor.utl.encoding.Base64;

import java.io.InputStream;

/**
 * Reads and checks Base64 tickets for the auth server's clients; the server's certificate is
 * conf/ejb-cert.cer on the class path.
 */
public class AuthManager {
	public static final String SERVER_CERT = "conf/ejb-cert.cer";

	/**
	 * The ticket's fields, or null when the text is not a ticket.
	 */
	public static Ticket parseTicket(String ticket) {
		try {
			// Parsing does not check the signature; verifyTicket does that.
			TicketContent c = XTicket.decode(Base64.decode(ticket)).getTicketContent();
			Ticket t = new Ticket();
			t.setUserName(c.getItem("TICKET_INFO_UID"));
			String userId = c.getItem("TICKET_INFO_USERID");
			// A missing number field stays unset, but a non-numeric one makes the whole result
			// null.
			if (userId != null) t.setUserID(Long.parseLong(userId));
			t.setSessionID(c.getItem("TICKET_INFO_SESSIONID"));
			t.setUserPronvinceid(c.getItem("TICKET_INFO_DEFINE_USERPROVINCEID"));
			t.setUserSn(c.getItem("TICKET_INFO_DEFINE_USERSN"));
			t.setCreateTiime(c.getItem("TICKET_INFO_CREATETIME"));
			String userType = c.getItem("TICKET_INFO_USERTYPE");
			if (userType != null) t.setUserType(Integer.parseInt(userType));
			String rootRs = c.getItem("TICKET_INFO_DEFINE_ROOTRS");
			if (rootRs != null) t.setRootRs(Integer.parseInt(rootRs));
			t.setTicketContext(ticket);
			return t;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * True when the ticket carries a valid signature of the server's certificate.
	 */
	public static boolean verifyTicket(String ticket) {
		try {
			return verifier().verifyTicket(XTicket.decode(Base64.decode(ticket)));
		} catch (Exception e) {
			// Any decode or certificate error counts as an invalid ticket.
			return false;
		}
	}

	static CertVerify verifier = null;

	/**
	 * The verifier of the server's certificate, read once.
	 */
	static synchronized CertVerify verifier() throws Exception {
		// Synchronized so concurrent first calls read the certificate once. If the read fails, the
		// field stays null and the next call tries again.
		if (verifier == null) {
			try (InputStream cert = AuthManager.class.getClassLoader().getResourceAsStream(SERVER_CERT)) {
				verifier = new CertVerify(cert);
			}
		}
		return verifier;
	}
}
