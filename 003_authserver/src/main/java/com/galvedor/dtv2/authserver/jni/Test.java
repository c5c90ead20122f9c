/*
 * Manual run of the full AuthClient sequence: create a context with the memoryTicket manager,
 * authenticate, fetch the ticket, then release it, with any ResultException ending main.
 */
package com.galvedor.dtv2.authserver.jni;

public class Test {
  final static String uri = "auth://127.0.0.1:9005";

  final static String mgr = "memoryTicket";

  final static String tki = "abc";

  /**
   * @param args
   * @throws ResultException
   */
  public static void main(String[] args) throws ResultException {
    IAuthClient c = new AuthClient();
    c.createAuthContext(mgr, tki, uri);
    c.authContextAuthUser();
    c.authContextGetTicket();
    c.releaseAuthContext();
  }
}
