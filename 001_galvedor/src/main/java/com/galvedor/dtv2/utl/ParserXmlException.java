package com.galvedor.dtv2.utl;

import com.galvedor.dtv2.util.error.ErrorException;

/**
 * An XML document that cannot be read, or an XPath that cannot be evaluated.
 */
public class ParserXmlException extends ErrorException {
    private static final long serialVersionUID = 1L;

    /**
     * errorcode is an ErrorMessage code, e.g. ERROR_XML_CONTENT or ERROR_IO_EXCEPTION.
     */
    public ParserXmlException(int errorcode, Throwable cause) {
        super(errorcode, cause);
    }
}
