/*
 * Static native bindings for the authentication context. Each call returns an int status, which
 * AuthClient treats as success only when it is 0. The static block loads libkjniauth once, when
 * the class is first initialized.
 */
package com.galvedor.dtv2.authserver.jni;

public class AuthServerJni {
  static {
    try {
      System.loadLibrary("libkjniauth");
    } catch (Exception e) {
      System.err.println("libkjniauth load dll error");
      e.printStackTrace();
    }
  }

  public static native int createAuthContext(String ticketManager, String ticketName, String uri, Parameter parameter);

  public static native int releaseAuthContext(int intPtr);

  public static native int authContextGetTicket(int intPtr, Parameter parameter);

  public static native int authContextClearTicket(int intPtr);

  public static native int authContextAuthUser(int intPtr);

}
