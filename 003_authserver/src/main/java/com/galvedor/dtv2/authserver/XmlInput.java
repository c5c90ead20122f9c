/*
 * Parses request XML once in the constructor and answers each getter with an XPath lookup on that
 * document: the uid, USER_IP and type attributes of a data root, and the Base64-decoded text of a
 * data or ticket root.
 */
package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.encoding.Base64;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.w3c.dom.Document;

public class XmlInput {

	Document doc=null;
	public XmlInput(byte [] input) throws Exception 
	{
		doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
	}
	
	Properties getPropertyies() throws Exception
	{
		Properties p= new Properties();
		// Properties rejects a null value, so a null from getUid ends in a NullPointerException.
		p.setProperty("TICKET_INFO_UID", getUid());
		return p;
	}
	
	public byte[] getUserData() throws Exception 
	{
		String value=XmlReader.getSingleNodeValue(doc, "/data/text()");
		// A null lookup returns null without decoding, and getTicket does the same.
		if (value==null) return null;
		
		return Base64.decode(value); 
	}
	
	public String getUid() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/data/@uid");
	}
	
	public String  getUserIp() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/data/@USER_IP");
	}
	
	public byte[] getTicket() throws Exception
	{
		String value=XmlReader.getSingleNodeValue(doc, "/ticket/text()");
		if (value==null) return null;
		
		return Base64.decode(value);
	}
	
	public String getType() throws Exception
	{
		return XmlReader.getSingleNodeValue(doc, "/data/@type");
	}
}
