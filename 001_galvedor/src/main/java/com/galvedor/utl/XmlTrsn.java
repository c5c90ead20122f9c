package com.galvedor.utl;

import java.util.Enumeration;
import java.util.Properties;

public class XmlTrsn
{
	public static String trans(String input)
	{
		if(input==null)
			return null;
		 
		// The ampersand must be escaped first, otherwise the entities added below would be escaped
		// twice; for example a less-than sign becomes &lt; rather than &amp;lt;.
		String rs=input.replaceAll("&", "&amp;");
	  rs=rs.replaceAll("<", "&lt;");
	  rs=rs.replaceAll(">", "&gt;");
	  rs=rs.replaceAll("'", "&apos;");
	  rs=rs.replaceAll("\"", "&quot;");
	  return rs;
	}
	
	public static void append(StringBuffer x,String name,String value)
	{
		x.append(" ")
		 .append(trans(name))
		 .append("=\"")
		 .append(trans(value))
		 .append("\" ");
	}
	
	
	/**
	 * Null values are skipped; keys come out in the order of the Properties enumeration, which is
	 * not defined.
	 */
	public static void append(StringBuffer x,Properties prop)
	{
		if(prop==null)
			return;
		Enumeration e=prop.keys();
		x.append("<properties>");
		while(e.hasMoreElements())
		{
			String n=(String)e.nextElement();
			String v=prop.getProperty(n);
			if(v!=null)
			{
			  x.append("<property");
			  append(x,"name",n);
			  append(x,"value",v);
			  x.append("/>");
			}
		}
		x.append("</properties>");
	}
}
