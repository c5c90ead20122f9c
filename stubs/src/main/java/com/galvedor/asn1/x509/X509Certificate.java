/* Stand-in for outside code (the ASN.1 library's X.509 certificate), over java.security.cert. */
package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1DecodeException;

import java.io.InputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;

public class X509Certificate {
	final java.security.cert.X509Certificate cert;

	public X509Certificate(InputStream in) throws Asn1DecodeException {
		try {
			cert = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		} catch (Exception e) {
			throw new Asn1DecodeException(e);
		}
	}

	/** The serial number in lower-case hex. */
	public String getSerialNumber() {
		return cert.getSerialNumber().toString(16);
	}

	/**
	 * @param alg the signature algorithm OID, e.g. 1.2.840.113549.1.1.5 (SHA1withRSA)
	 * @return 0 when the signature is valid, -1 when it is not
	 */
	public int Verify(String alg, byte[] src, byte[] sign) throws Exception {
		Signature s = Signature.getInstance(alg);
		s.initVerify(cert.getPublicKey());
		s.update(src);
		return s.verify(sign) ? 0 : -1;
	}
}
