package com.galvedor.dtv2.authserver.ticket;

/**
 * One signature of a ticket: the algorithm OID, the signer's certificate serial and the signature
 * bytes.
 */
public interface ISignature {
	/**
	 * An OID such as XTicket.OID_SHA1_RSA, not a JCA algorithm name.
	 */
	public String getAlg();

	public String getSignBy();

	/**
	 * The raw signature bytes, before any base64.
	 */
	public byte[] getSignaure();
}
