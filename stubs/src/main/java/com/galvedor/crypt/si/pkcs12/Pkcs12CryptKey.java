/*
 * Stand-in for outside code (the crypto library's PKCS#12 key), over java.security.KeyStore. Set
 * file ("class:" for a class path resource) and password, e.g. from a Spring bean file.
 */
package com.galvedor.crypt.si.pkcs12;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;

public class Pkcs12CryptKey {
	String file;
	String password;
	PrivateKey key;
	Certificate cert;

	public void setFile(String file) {
		this.file = file;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	synchronized void load() throws Exception {
		if (key != null) return;
		try (InputStream in = file.startsWith("class:")
				? getClass().getClassLoader().getResourceAsStream(file.substring("class:".length()))
				: new FileInputStream(file)) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, password.toCharArray());
			String alias = ks.aliases().nextElement();
			key = (PrivateKey) ks.getKey(alias, password.toCharArray());
			cert = ks.getCertificate(alias);
		}
	}

	/** Signs src; alg ALG_SIGN_RSASHA1 is SHA1withRSA. */
	public byte[] signDat(String alg, byte[] src) throws Exception {
		load();
		if (!"ALG_SIGN_RSASHA1".equals(alg)) throw new IllegalArgumentException("unsupported algorithm " + alg);
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign(key);
		s.update(src);
		return s.sign();
	}

	/** The certificate of the key, DER encoded. */
	public byte[] getCert() throws Exception {
		load();
		return cert.getEncoded();
	}
}
