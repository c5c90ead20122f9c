/*
 * Turns an XML reply that lists proxies into AgentItemImpl objects. The constructor parses the
 * bytes into a DOM document, and parserProxys hands it to the static parser. The parser walks each
 * proxy child of the root proxys element in document order and builds one item per usable entry.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.authserver.agent.AgentItemImpl;
import com.galvedor.dtv2.utl.XmlReader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XmlOutput {
    
    public XmlOutput(byte[] input) throws Exception{
        doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
    }
    
    Document doc = null;
    
    public List parserProxys() throws Exception{
        return parser(doc);
    }
    
    
    static List parser(Document doc) throws Exception{
        List l = new ArrayList();
        NodeIterator ite = XmlReader.getSelectedIterator(doc, "/proxys/*[name()='proxy']");
        Node node = null;
        while((node = ite.nextNode()) != null){
            String type = XmlReader.getAttributeValue(node, "type");
            // Entries whose type is missing or only whitespace are skipped, since type becomes the
            // item's name; for example, type=" " yields no item.
            if(type == null || type.trim().length() == 0) continue;
            String display = XmlReader.getAttributeValue(node, "display");
            String desc = XmlReader.getAttributeValue(node, "desc");
            AgentItemImpl item = new AgentItemImpl();
            item.setDesc(desc);
            item.setDisplayName(display);
            item.setName(type);
            l.add(item);
        }
        
        
        return l;
    }

}
