/*
 * Checked exception that pairs an integer error code with the usual message and cause.
 * Constructors given a code store it through setErrorCode, while the others leave it at -1, and
 * toString prints the code ahead of the message.
 */
package com.galvedor.dtv2.util.error;

public class ErrorException extends Exception{
    private static final long serialVersionUID = -4271911576773234284L;

    int errorCode = -1;

    public ErrorException() {
    }

    public ErrorException(int errorcode) {
        setErrorCode(errorcode);
    }

    public ErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorException(String message) {
        super(message);
    }

    public ErrorException(int errorcode, String message) {
        super(message);
        setErrorCode(errorcode);
    }

    public ErrorException(int errorcode, Throwable cause) {
        super(cause);
        setErrorCode(errorcode);
    }

    public ErrorException(int errorcode, String message, Throwable cause) {
        super(message, cause);
        setErrorCode(errorcode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * For code -5 and message "x" this yields "ERRORCODE (-5) x"; with no message it shows "null".
     */
    public String toString(){
        StringBuffer x = new StringBuffer();
        x.append("ERRORCODE (").append(getErrorCode()).append(") ")
            .append(super.getMessage());
        return x.toString();
    }

}
