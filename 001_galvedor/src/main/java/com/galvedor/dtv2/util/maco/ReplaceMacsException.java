/*
 * Checked exception that Maco.translate_s throws when a "${" has no closing brace; the
 * constructors only pass a message and a cause to Exception.
 */
package com.galvedor.dtv2.util.maco;

public class ReplaceMacsException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReplaceMacsException() {
	}
	
	public ReplaceMacsException(String message) {
        super(message);
    }
	
	public ReplaceMacsException(Throwable cause) {
        super(cause);
    }
	
	public ReplaceMacsException(String message, Throwable cause) {
        super(message, cause);
    }

}
