/*
 * Holds string properties read from an XML document. load parses the stream with PathReader, and
 * parse copies the key and value attributes into a Properties table that get reads back. It reads
 * each /configuration/perperty element first, then each /configuration/property element. The copy
 * constructor copies another instance's entries into this table.
 */
package com.galvedor.dtv2.utl.propertys;

import com.galvedor.dtv2.utl.PathReader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XProperty 
{
	Properties x=new Properties();
	
	public String get(String key)
	{
		return x.getProperty(key);
	}
	
	public XProperty(InputStream input)
	throws Exception
	{
		load(input);
	}
	/**
	 * The opened file stream is closed once it is read.
	 */
	public XProperty(String input)
	throws Exception
	{
		try (InputStream in = new FileInputStream(input)) {
			load(in);
		}
	}
	public XProperty(XProperty input) 
	throws Exception
	{
		this.x.putAll(input.x);		
	}
	public XProperty() 
	throws Exception
	{		
	}
	
	public void load(InputStream input) throws Exception{
		PathReader reader=new PathReader();
		reader.parseDoc(input);		
		parse(reader);
	}
	
	void parse(PathReader reader)throws Exception{		
		NodeIterator ite=reader.getSelectedIterator("/configuration/perperty");
		Node node=null;
		while((node=ite.nextNode())!=null){
			String key=PathReader.getSingleNodeValue(node,"@key");
			String value=PathReader.getSingleNodeValue(node,"@value");
			// Both spellings are accepted.
			x.setProperty(key,value);
		}		
		
		ite=reader.getSelectedIterator("/configuration/property");
		while((node=ite.nextNode())!=null){
			String key=PathReader.getSingleNodeValue(node,"@key");
			String value=PathReader.getSingleNodeValue(node,"@value");
			// The property pass runs second, so on a key clash its value replaces the perperty
			// one.
			x.setProperty(key,value);
		}		
		
		
	}
	
}
