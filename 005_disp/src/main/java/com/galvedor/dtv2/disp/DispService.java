/*
 * Resolves a service name to an XUrl; ModuleDisp calls init once before lookups.
 */
package com.galvedor.dtv2.disp;

import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.url.XUrl;

public interface DispService {
	public void init();
	public XUrl getServiceLocation(String name)throws ErrorException;
}
