package com.galvedor.dtv2.util;

/**
 * A bean that cannot be found or created.
 */
public class BeanException extends RuntimeException
{
    /**
     * Fixed id, so serialized instances stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public BeanException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public BeanException(Throwable cause)
    {
        super(cause);
    }
}
