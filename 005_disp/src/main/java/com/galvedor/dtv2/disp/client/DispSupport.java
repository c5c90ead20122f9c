/*
 * Turns an XUrl into a protocol client through an IDispSupport. A disp URL is first looked up at
 * the dispatcher under the support's service name, and the resulting URL is handled again.
 */
package com.galvedor.dtv2.disp.client;

import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;

public class DispSupport {
	public static Object getClient(IDispSupport spt,XUrl x) throws InvailDataFormatException, InvailUrlException, IOException,TcpException{
		// a disp url is first resolved to the real service url
		if("disp".equalsIgnoreCase(x.getProtocol())){
			XUrl u = DispUtil.getServiceUrl(x, spt.getServiceName());
			// If the dispatcher returns another disp URL, it is resolved again.
			return getClient(spt,u);
		}else if(spt.getProtocol().equalsIgnoreCase(x.getProtocol())){
			return spt.getConnect(x);
		}else {
			throw new InvailUrlException("invaild url protocol "+x.getProtocol());
		}
	}
}
