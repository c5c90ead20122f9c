/*
 * Builds and reads the request message, a single data element with a serviceName attribute in
 * UTF-8. packet writes it for a given name, the byte[] constructor parses it, and getSerivceName
 * reads the attribute back by XPath.
 */
package com.galvedor.dtv2.disp.serial;

import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.w3c.dom.Document;

public class XmlInput {
	static final String XML_HEADER="<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
	
	public String getSerivceName() throws ParserXmlException
	{
		return XmlReader.getSingleNodeValue(doc, "/data/@serviceName");
	}
	
	public XmlInput(byte[] input) throws ParserXmlException{
		doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
	}
	/**
	 * 将表达式转换为相应的xml形式 
	 * 
	 * @param name
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public static byte[]  packet(String name) throws UnsupportedEncodingException{
		StringBuffer x = new StringBuffer(XML_HEADER);
		x.append("<data ");
		XmlTrsn.append(x,"serviceName",name);
		x.append(" />");
		// Encoded as UTF-8 to match the encoding declared in the header.
		return x.toString().getBytes("utf-8");
	}
 
	Document doc = null;
}
