/*
 * Contract for a client that creates, uses and releases one authentication context, reporting
 * failures as ResultException with a numeric code.
 */
package com.galvedor.dtv2.authserver.jni;

public interface IAuthClient {
  public void createAuthContext(String ticketManager, String ticketName, String uri) throws ResultException;

  public void releaseAuthContext();

  public byte[] authContextGetTicket() throws ResultException;

  public void authContextClearTicket() throws ResultException;

  public void authContextAuthUser() throws ResultException;

}
