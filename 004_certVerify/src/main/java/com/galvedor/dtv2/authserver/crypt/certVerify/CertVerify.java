/*
 * Checks a ticket's signature against one X.509 certificate read at construction, using the
 * certificate's serial number to pick which of the ticket's signatures to verify.
 */
package com.galvedor.dtv2.authserver.crypt.certVerify;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.dtv2.authserver.crypt.IVerifyTicket;
import com.galvedor.dtv2.authserver.ticket.ISignature;
import com.galvedor.dtv2.authserver.ticket.ITicket;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class CertVerify implements IVerifyTicket {
	X509Certificate cert=null;
	String signer=null;

	static Logger _log = Logger.getLogger(CertVerify.class);
	
	public CertVerify(InputStream cert)
		throws Asn1DecodeException, IOException, Asn1DecodeContextException, Exception {
		this.cert = new X509Certificate(cert);
		// Read once here; every verifyTicket call looks up its signature by this serial.
		signer=this.cert.getSerialNumber();
	}

	public boolean verifyTicket(ITicket tk) throws Exception {
		byte[] src=tk.getSource();
		_log.debug("src : "+(new String(src)));
		ISignature s=tk.getSignature(signer);
		// A ticket with no signature under this serial fails rather than throwing.
		if ( s == null )
			return false;
		byte[] sign=s.getSignaure();
		String alg=s.getAlg();
		try {
			// Only a zero result from Verify counts as valid; any other value or an exception
			// gives false.
			if ( cert.Verify(alg,src,sign) == 0 )
				return true;
			return false;
		}
		catch (Exception e) {
			System.out.println(e);
			return false;
		}
	}

}
