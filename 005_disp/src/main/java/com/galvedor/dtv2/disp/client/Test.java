package com.galvedor.dtv2.disp.client;

import com.galvedor.dtv2.util.url.XUrl;

/**
 * Issues 100 lookups over one connection to the local default server.
 */
public class Test {
	public static void main(String[] args)throws Exception {
		DispClient x = new DispClient("disp:///");
		for(int i=0;i<100;i++){
			XUrl url =  x.getUrl("audit");
			System.out.println("url : "+url);
		}
	}

}
