/*
 * Contract for objects that sign byte arrays under a named algorithm and report an identifier for
 * the signing key, which Pkcs12Signer takes from its certificate's serial number.
 */
package com.galvedor.dtv2.authserver.crypt;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;

import java.io.IOException;

public interface ISigner {
    public static final String ALG_SIGN_RSASHA1 = "ALG_SIGN_RSASHA1";
    
    public abstract byte[] signData(String alg, byte[] src) throws Exception;

    public abstract String getSigner()
            throws Asn1DecodeException, IOException, Asn1DecodeContextException, Exception;
    
}
