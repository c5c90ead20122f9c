/*
 * Reads an XML configuration file. It collects the addr attribute of each /configure/allowip/ip
 * element into an allow list, then passes the parsed document to the subclass's parsesub for the
 * remaining sections.
 */
package com.galvedor.dtv2.utl.cfg;

import com.galvedor.dtv2.utl.XmlReader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public abstract class XmlConfigBase
{
	 List ips= new ArrayList();
	 public boolean checkIp(String ip)
	 {
		// This is an exact string match against the collected addresses, and until load has run
		// every address is rejected.
		return this.ips.contains(ip);		 
	 }
	 
	 public void addIps(String ip)
	 {
		 ips.add(ip);		 
	 }
	
	 abstract protected void parsesub(Document doc) throws Exception;
	 public void load(String file) throws Exception
	 {
	 	Document doc=null;
	 	doc = XmlReader.parseDoc(file);
		//读取支持的IP地址
		int nIpNum = XmlReader.getTreeElementNum(doc,"/configure/allowip/ip");				
		for ( int i = 0; i < nIpNum; i++ )
		{		
			this.addIps(XmlReader.getTreeIndexAttrValue(doc,"/configure/allowip/ip","addr",i));			
		}		
				
		parsesub(doc);		
	 }
}
