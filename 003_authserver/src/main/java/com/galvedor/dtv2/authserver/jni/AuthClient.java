/*
 * Manages one native authentication context through AuthServerJni, tracking it as an integer
 * handle where 0 means no context. createAuthContext must succeed before the ticket and
 * authentication calls, which otherwise throw ResultException with ERROR_PARAM_NULL. Any non-zero
 * native return code is rethrown as a ResultException carrying that code.
 */
package com.galvedor.dtv2.authserver.jni;

import com.galvedor.dtv2.util.error.ErrorMessage;

public class AuthClient implements IAuthClient {

  public AuthClient() {

  }

  /**
   * Holds the native context handle returned in Parameter.intValue; it is reset to 0 on release,
   * so a second release does nothing.
   */
  int handle = 0;

  @Override
  public void createAuthContext(String ticketManager, String ticketName, String uri) throws ResultException {
    Parameter parameter = new Parameter();
    // The native side reports the new handle through parameter, while the return value is only a
    // status code.
    int result = AuthServerJni.createAuthContext(ticketManager, ticketName, uri, parameter);
    if (result != 0) {
      throw new ResultException(result);
    }
    // The handle is only set when creation returns 0, so a failed create leaves any previous
    // handle in place; a successful one releases the previous context first.
    releaseAuthContext();
    handle = parameter.intValue;
  }

  @Override
  public void releaseAuthContext() {
    if (handle != 0) {
      AuthServerJni.releaseAuthContext(handle);
      handle = 0;
    }
  }

  @Override
  public byte[] authContextGetTicket() throws ResultException {
    if (handle != 0) {
      Parameter parameter = new Parameter();
      int result = AuthServerJni.authContextGetTicket(handle, parameter);
      if (result != 0) {
        throw new ResultException(result);
      }
      // The ticket comes back in the btValue field of the Parameter passed to the native call.
      return parameter.btValue;
    } else {
      throw new ResultException(ErrorMessage.ERROR_PARAM_NULL);
    }
  }

  @Override
  public void authContextClearTicket() throws ResultException {
    if (handle != 0) {
      int result = AuthServerJni.authContextClearTicket(handle);
      if (result != 0) {
        throw new ResultException(result);
      }
    } else {
      throw new ResultException(ErrorMessage.ERROR_PARAM_NULL);
    }
  }

  @Override
  public void authContextAuthUser() throws ResultException {
    if (handle != 0) {
      int result = AuthServerJni.authContextAuthUser(handle);
      if (result != 0) {
        throw new ResultException(result);
      }
    } else {
      throw new ResultException(ErrorMessage.ERROR_PARAM_NULL);
    }
  }

}
