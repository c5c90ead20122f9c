/*
 * Exception carrying a numeric result code from the authentication layer; constructors that take
 * no code leave it at 0.
 */
package com.galvedor.dtv2.authserver.jni;

public class ResultException extends Exception {
  int result = 0;

  private static final long serialVersionUID = -2516384150604339379L;

  /**
   * @return the result
   */
  public int getResult() {
    return result;
  }

  public ResultException() {

  }

  /**
   * AuthClient passes either the native return code or ERROR_PARAM_NULL when no context exists.
   */
  public ResultException(int result) {
    this.result = result;
  }

  /**
   * @param message
   */
  public ResultException(int result, String message) {
    super(message);
    this.result = result;
  }

  /**
   * @param cause
   */
  public ResultException(Throwable cause) {
    super(cause);
  }

  /**
   * @param message
   * @param cause
   */
  public ResultException(String message, Throwable cause) {
    super(message, cause);
  }
}
