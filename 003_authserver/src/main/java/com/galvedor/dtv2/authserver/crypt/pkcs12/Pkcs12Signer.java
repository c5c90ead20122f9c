/*
 * Signs data with a PKCS#12 key held in a Pkcs12CryptKey, which must be supplied through setCrypt
 * before use because both signing and getSigner dereference it.
 */
package com.galvedor.dtv2.authserver.crypt.pkcs12;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.dtv2.authserver.crypt.ISigner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class Pkcs12Signer implements ISigner{

    Pkcs12CryptKey crypt = null;
    String signer = null;
    
    public byte[] signData(String alg, byte[] src) throws Exception{
        return crypt.signDat(alg, src);
    }

    public String getSigner() throws Asn1DecodeException, IOException, Asn1DecodeContextException, Exception{
        // The serial number is parsed from the key's certificate on the first call and cached, so
        // later calls skip the decode; a later setCrypt does not reset it.
        if(signer == null){
          X509Certificate cert = new X509Certificate(new ByteArrayInputStream(crypt.getCert()));
          this.signer = cert.getSerialNumber();
        }
        return signer;
    }

    public Pkcs12CryptKey getCrypt() {
        return crypt;
    }

    public void setCrypt(Pkcs12CryptKey crypt) {
        this.crypt = crypt;
    }
}
