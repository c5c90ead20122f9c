/*
 * Contract for deciding whether a ticket carries a valid signature.
 */
package com.galvedor.dtv2.authserver.crypt;

import com.galvedor.dtv2.authserver.ticket.ITicket;

public interface IVerifyTicket {

  public boolean verifyTicket(ITicket ticket) throws Exception;

}
