/*
 * Verifies ticket signatures against one X.509 certificate read from a stream at construction. The
 * certificate's serial number selects which of the ticket's signatures to check, and the check
 * runs over the ticket's source bytes.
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

  X509Certificate cert = null;

  String signer = null;

  static Logger _log = Logger.getLogger(CertVerify.class);

  public CertVerify(InputStream input) throws Asn1DecodeException, IOException, Asn1DecodeContextException, Exception {
    cert = new X509Certificate(input);
    signer = cert.getSerialNumber();
  }

  public boolean verifyTicket(ITicket ticket) throws Exception {
    byte[] src = ticket.getSource();
    _log.debug("src : " + new String(src));
    ISignature signature = ticket.getSignature(signer);

    // A ticket with no signature under this certificate's serial fails rather than throwing.
    if (signature == null)
      return false;
    byte[] sign = signature.getSignaure();
    String alg = signature.getAlg();

    // Only a Verify result of 0 counts as valid; any exception during verification also yields
    // false.
    try {
      return cert.Verify(alg, src, sign) == 0;
    } catch (Exception e) {
      return false;
    }
  }

}
