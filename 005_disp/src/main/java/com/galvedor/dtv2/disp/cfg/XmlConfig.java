/*
 * Reads the dispatcher's XML configuration into a map from service type to Service. Each services
 * element under configuration that has a non-blank type becomes one Service. That Service holds
 * its defaultport, or -1, and the list of its service entries whose url is non-blank.
 * getServiceConfig opens the configured file and runs the same parse on each call, and main prints
 * the result for a fixed path.
 */
package com.galvedor.dtv2.disp.cfg;

import com.galvedor.dtv2.disp.impl.Service;
import com.galvedor.dtv2.disp.impl.ServiceNode;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.XmlReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XmlConfig implements ConfigFactory {
	public XmlConfig(String filename){
		this.fileName = filename;
	}
	public XmlConfig(){
		
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public static Map parser(InputStream in) throws ParserXmlException{
		Document doc = XmlReader.parseDoc(in);
		Map maps = new HashMap();
		return parser(maps,doc);
	}

	/**
	 * Entries are put by type, so a later services element with the same type replaces the earlier
	 * one.
	 */
	static Map parser(Map<String, Service> maps, Document doc)
			throws ParserXmlException {
		NodeIterator ite = XmlReader.getSelectedIterator(doc,
				"/configuration/*[name()='services']");
		Node node = null;
		while ((node = ite.nextNode()) != null) {
			String type = XmlReader.getAttributeValue(node, "type");
			if(type==null || type.trim().length()==0){
				continue;
			}
			Service s = new Service();
			s.setName(type);
			int dport = -1;
			String port = XmlReader.getAttributeValue(node, "defaultport");
			// A non-numeric defaultport throws NumberFormatException out of the parse. For
			// example, defaultport="9015" gives 9015, and a missing attribute leaves -1.
			if(port!=null && port.trim().length()>0) dport =Integer.valueOf(port);
			s.setPort(dport);
			List l = parserService(node);
			s.setNodes(l);
			maps.put(type, s);
		}
		return maps;
	}

	/**
	 * Entries without a url are skipped, so a Service may end up with an empty node list.
	 */
	static List<ServiceNode>  parserService(Node n) throws ParserXmlException {
		List list = new ArrayList<ServiceNode>();
		NodeIterator ite = XmlReader
				.getNodes(n, "*[name()='service']");
		Node node = null;
		while ((node = ite.nextNode()) != null) {
			String url = XmlReader.getAttributeValue(node,"url");
			if(url==null || url.trim().length()==0) continue;
			ServiceNode s = new ServiceNode(url);
			list.add(s);
		}
		return list;
	}
	public static void main(String[] args) throws FileNotFoundException, ParserXmlException{
		Map m = XmlConfig.parser(new FileInputStream("./conf/dispconf.xml"));
		Iterator ite =  m.entrySet().iterator();
		while(ite.hasNext()){
			Map.Entry entry = (Map.Entry) ite.next();
			System.out.println(" Key : "+entry.getKey());
			List l = ((Service) entry.getValue()).getNodes();
			for(int i=0;i<l.size();i++){
				System.out.println(l.get(i));
			}
		}
	}

	String fileName;

	/**
	 * fileName must be set first, through the constructor or the setter.
	 */
	public Map getServiceConfig() throws FileNotFoundException, ParserXmlException {
		return XmlConfig.parser(new FileInputStream(fileName));
	}
}
