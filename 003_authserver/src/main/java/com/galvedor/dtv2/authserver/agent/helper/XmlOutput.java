/*
 * Writes and reads the result XML of an authentication check. The static getResult turns a flag, a
 * uid, a name and properties into UTF-8 bytes. The constructor parses such bytes, and the instance
 * getResult rebuilds an XUserInfo when value is true, returns null when it is false, and throws
 * for anything else.
 */
package com.galvedor.dtv2.authserver.agent.helper;

import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class XmlOutput {

	Document doc=null;
	Logger log=Logger.getLogger(XmlOutput.class);
	static final String XML_HEADER ="<?xml version=\"1.0\" encoding=\"utf-8\" ?>";;
	
	public XmlOutput(byte [] input) throws ParserXmlException
	{
		// The whole input is logged at info level, decoded with the platform default charset.
		log.info(new String(input));
		doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
	}
	
	public static byte [] getResult(boolean value,IUserInfo uid) throws ErrorException 
	{
		StringBuffer buf=new StringBuffer();
		buf.append(XML_HEADER);
		buf.append("<result value=\"").append(value?"true":"false").append("\" uid=\"").append(XmlTrsn.trans(uid.getUid())).append("\" name=\"").append(XmlTrsn.trans(uid.getName())).append("\" >");
		XmlTrsn.append(buf, uid.getProperties());
		buf.append("</result>");
		try {
			// Every JVM must support UTF-8, so the catch is there only to satisfy the checked
			// exception.
			return buf.toString().getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new ErrorException(ErrorMessage.ERROR_INVAILD_DATA,e);
		}
	}
	
	public IUserInfo getResult() throws ErrorException 
	{
		String result=XmlReader.getSingleNodeValue(doc, "/result/@value");
		// The comparison ignores case, so TRUE or True also counts as success.
		if (result.equalsIgnoreCase("true"))
		{
			String uid=XmlReader.getSingleNodeValue(doc, "/result/@uid");
			String name=XmlReader.getSingleNodeValue(doc, "/result/@name");
			
			XUserInfo u=new XUserInfo();
			u.setName(name);
			u.setUid(uid);
			String xpath ="";
			// XPath positions start at 1, hence i+1: with size 2 the loop reads property[1] and
			// property[2].
			int size=XmlReader.getTreeElementNum(doc, "/result/properties/*[name()='property']");
			for (int i=0;i<size;i++)
			{
				xpath="/result/properties/property["+(i+1)+"]/@name";
				String pname=XmlReader.getSingleNodeValue(doc, xpath);
				xpath="/result/properties/property["+(i+1)+"]/@value";
				String pvalue=XmlReader.getSingleNodeValue(doc, xpath);
				log.info(" name "+pname);
				log.info(" pvalue "+pvalue);
				// A repeated property name overwrites the earlier value.
				u.getProperties().setProperty(pname, pvalue);
			}
			return u;
		}
		if (result.equalsIgnoreCase("false"))
		{
			return null;
		}
		
		// A value such as yes matches neither case and ends here.
		throw new ErrorException(ErrorMessage.ERROR_INVAILD_DATA,"错误返回数据");
	}
	   
}
