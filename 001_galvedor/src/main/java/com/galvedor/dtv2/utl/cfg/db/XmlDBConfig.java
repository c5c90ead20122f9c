/*
 * Adds database instances, grouped by IP, to the XML base configuration. parsesub walks each ip
 * element under /configure/dbinfos and builds one DBInstance per dbinfo child. It files each list
 * in instanceMap under the ip element's value attribute. Lookups find the list for an IP, throwing
 * if it is absent, then match the instance name case-insensitively. These keys come from dbinfos
 * and are separate from the base class's allowip list.
 */
package com.galvedor.dtv2.utl.cfg.db;

import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.dtv2.utl.cfg.XmlConfigBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeIterator;

public class XmlDBConfig extends XmlConfigBase
{		
	 public DBInstance getInstance(String ip,String inst)
	    throws Exception
	 {
	 	// An unknown IP throws from getInstances, while an unknown name returns null.
	 	return getInstance(getInstances(ip),inst);
	 }
	
	/**
	 * A null list or no match gives null; when names repeat, the first entry in list order wins.
	 */
	public static DBInstance getInstance(List list,String name)
	{
		if(list==null)
			return null;
		
		for(int i=0;i<list.size();i++)
		{
			DBInstance db=(DBInstance)list.get(i);
			if(db.getInst().equalsIgnoreCase(name))
			{
				return db;				
			}
		}
		return null;		
	}
	
	Map instanceMap=new HashMap();
	String[] supportIpList=null;
	
	public List getInstances(String ip)
    	throws Exception
	{
		if(instanceMap.containsKey(ip))
			return (List)instanceMap.get(ip);
		else
			throw new Exception("没有找到IP " + ip);
	}
	/**
	 * Matches like getInstance but throws when no name matches.
	 */
	public static DBInstance getInstanceBylist(List list,String name)
			throws Exception
	  {
	  	for(int i=0;i<list.size();i++)
			{
				DBInstance d=(DBInstance)list.get(i);			
				if(d.getInst().equalsIgnoreCase(name))
				{
					return d;
				}
			}						  	
			throw new Exception("没有找到实例名 " + name);  
	  }
		
	public String[] getAllSupportIp()
	{
		// The array is built on the first call and cached, so IPs added by a later load do not
		// appear. Its order follows HashMap iteration and is unspecified.
		if(supportIpList==null)
		{
			Object objs[]=	instanceMap.keySet().toArray();
			supportIpList=new String[objs.length];
			for(int i=0;i<objs.length;i++)
			{
				supportIpList[i]=(String)objs[i];
			}				
		}
		return supportIpList;
	}
	
	protected void parsesub(Document doc) throws Exception 
	{
		NodeIterator iter= XmlReader.getNodes(doc, "/configure/dbinfos/*[name()='ip']");		
		parseIpInstances(instanceMap,iter);	
	}
	
	/**
	 * The attribute must exist, because getNamedItem returns null otherwise and getNodeValue
	 * cannot be called.
	 */
	static String getAttributeValue(Node n, String s)
	{
		NamedNodeMap attrs = n.getAttributes();    
		return attrs.getNamedItem(s).getNodeValue();
	}
	
	/**
	 * Only element children are examined, with names compared case-insensitively. A repeated
	 * element overwrites the earlier value, and a missing one leaves its field null.
	 */
	static DBInstance parseDbInfo(NodeList l,String ip)
	{
		String user=null;
		String pass=null;
		String driver=null;
		String url=null;
		String insta=null;
		
		for(int i=0;i<l.getLength();i++)
		{
			Node item = l.item(i);
			if ( item.getNodeType() == Node.ELEMENT_NODE )
			{
				if ( item.getNodeName().compareToIgnoreCase("user")==0)
	      {
	      	user=getAttributeValue(item, "value");
	      }
				else if ( item.getNodeName().compareToIgnoreCase("pass")==0)
	      {
	      	pass=getAttributeValue(item, "value");
	      }
				else if ( item.getNodeName().compareToIgnoreCase("jdbcdriver")==0)
	      {
	      	driver=getAttributeValue(item, "value");
	      }
				else if ( item.getNodeName().compareToIgnoreCase("jdbcurl")==0)
	      {
	      	url=getAttributeValue(item, "value");
	      }
				else if ( item.getNodeName().compareToIgnoreCase("instance")==0)
	      {
	      	insta=getAttributeValue(item, "value");
	      }
			}
		}
		
		return new DBInstance(insta,user,pass,url,driver,ip);
	}
	
	/**
	 * A repeated ip value replaces the earlier list, because put overwrites the key.
	 */
	static void parseIpInstances(Map instances,NodeIterator ite)
	throws Exception
	{
		Node n;
		//按标签名加载			
		while ( (n = ite.nextNode() ) != null)
		{ 		
			if ( n.getNodeType() == Node.ELEMENT_NODE )
			{			
				List list=new ArrayList();
				String ip=getAttributeValue(n, "value");
				
				NodeList l=n.getChildNodes();
				for(int i=0;i<l.getLength();i++)
				{
					Node noe=l.item(i);
					if ( n.getNodeType() == Node.ELEMENT_NODE&&
							noe.getNodeName().equalsIgnoreCase("dbinfo"))	
					{						
					  // Each dbinfo child contributes one DBInstance tagged with the enclosing ip
					  // value.
					  list.add(parseDbInfo(noe.getChildNodes(),ip));
					}
				}
				
				instances.put(ip,list);
			}
		}
	}
	
}
