/*
 * Supplies the service configuration map, keyed by service type in XmlConfig.
 */
package com.galvedor.dtv2.disp.cfg;

import com.galvedor.dtv2.utl.ParserXmlException;

import java.io.FileNotFoundException;
import java.util.Map;

public interface ConfigFactory {
	public Map getServiceConfig() throws FileNotFoundException, ParserXmlException ;
}
