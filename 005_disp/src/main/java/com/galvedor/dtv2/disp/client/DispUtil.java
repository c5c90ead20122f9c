/*
 * Performs one lookup over a short-lived DispClient. It connects to the dispatcher URL, asks for
 * the service, and closes the connection in finally even when the query throws.
 */
package com.galvedor.dtv2.disp.client;

import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;

public class DispUtil {
	public static XUrl getServiceUrl(XUrl url,String service) throws InvailDataFormatException, InvailUrlException, IOException, TcpException{
		DispClient x = new DispClient(url);
		try {
			return x.getUrl(service);
		} finally {
			x.close();
		}
	}
}
