package com.galvedor.dtv2.authserver.ticket;

/**
 * A signed ticket: its content properties and the signatures over the content's source.
 */
public interface ITicket {
	/**
	 * Changing the content after signing makes getSource differ from the signed bytes.
	 */
	public TicketContent getTicketContent();

	/**
	 * The bytes the signatures are made over.
	 */
	public byte[] getSource() throws Exception;

	/**
	 * The signature made by the certificate with this serial, or null.
	 */
	public ISignature getSignature(String signer);

	/**
	 * The whole ticket as UTF-8 XML.
	 */
	public byte[] encode() throws Exception;
}
