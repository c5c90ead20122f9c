/*
 * Builds and reads the reply message, result/url with host, port and protocol attributes in UTF-8,
 * which carries a located service address. packet writes host only when it is non-blank and port
 * only when it is not -1. The byte[] constructor parses a reply, and getUrl rebuilds an XUrl from
 * whichever attributes are present. The URL constructor only stores its argument.
 */
package com.galvedor.dtv2.disp.serial;

import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.w3c.dom.Document;

public class XmlOutput {
	
	static final String XML_HEADER="<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
	
	
	URL url ;
	
	
	public XmlOutput(URL url){
		this.url = url;
	}
	
 
	public static String packet(XUrl url) {
		 
		StringBuffer x = new StringBuffer();
		x.append(XML_HEADER);
		x.append("<result>");
		x.append("<url");
		//如果HOST不空，那么也加入
		if(url.getHost() != null && url.getHost().trim().length() > 0){
			XmlTrsn.append(x,"host",url.getHost());
		}
		if(url.getPort() != -1){
			XmlTrsn.append(x,"port",Integer.toString(url.getPort()));
		}
		
		XmlTrsn.append(x,"protocol",url.getProtocol());
				
		x.append(" />");
		x.append("</result>");
		
		
		return x.toString();
		
	}

 
	public static byte[]  packetByteArray(XUrl url) throws UnsupportedEncodingException {
		return packet(url).getBytes("utf-8");
		 
	}
	
	
	/**
	 * 解析xml形式的结果
	 * 
	 * @param input
	 * @throws Exception 
	 */
	public XmlOutput(byte[] input) throws Exception{
		doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
	}
	Document doc = null;

	
	public String getHost() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/result/url/@host");

	}
	
	
	
	public String getPort() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/result/url/@port");

	}
	
	public String getProtocol() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/result/url/@protocol");

	}
	
	public XUrl getUrl() throws Exception{
		XUrl x = new XUrl();
		String host=  getHost();
		String port=  getPort();
		String protocol=  getProtocol();
		 
		if(host != null){
			x.setHost(host);
		}
		
		if(port != null){
			// A port attribute that is present but not numeric throws NumberFormatException; an
			// absent one leaves the port as the default XUrl has it.
			x.setPort(new Integer(port));
		}
		if(protocol != null){
			x.setProtocol(protocol);
		}
		return x;
	}
 
}
