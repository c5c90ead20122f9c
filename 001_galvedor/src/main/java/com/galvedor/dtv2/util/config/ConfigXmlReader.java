/*
 * Reads config elements under a configs root into a map from id to ConfigItemImpl, and writes such
 * a map back in the same XML shape. getServiceConfig opens the file named by fileName and passes
 * it to parser(InputStream), which builds a DOM and hands it to the per-element loop.
 */
package com.galvedor.dtv2.util.config;

import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/** 帮助类使用：
 * 解析一个指定的xml 文件，并保存到一个 Map 里
 * 数据结构为 id/name/description/value
 * 
 * 输出到XML 文件
 */

public class ConfigXmlReader
{
    String fileName;

    public ConfigXmlReader(String fileName)
    {
        this.fileName = fileName;
    }

    public ConfigXmlReader()
    {
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public static Map parser(InputStream stream) throws ParserXmlException
    {
        Document doc = XmlReader.parseDoc(stream);
        return parser(new HashMap(), doc);
    }

    static Map parser(Map maps, Document doc) throws ParserXmlException
    {
        // name() matches the qualified name, so a prefixed element such as x:config is skipped.
        NodeIterator ite = XmlReader.getSelectedIterator(doc,
                "/configs/*[name()='config']");
        Node node = null;
        while((node = ite.nextNode()) != null)
        {
            String id = XmlReader.getAttributeValue(node, "id");
            // An entry without a non-blank id is dropped entirely.
            if(id == null || id.trim().length() == 0) continue;
            String name = XmlReader.getAttributeValue(node, "name");
            // Blank attributes fall back in a chain: name falls back to id, desc to name, and
            // value to the empty string, so for <config id="a"/> both name and desc become a.
            if(name == null || name.trim().length() == 0) name = id;
            String desc = XmlReader.getAttributeValue(node, "desc");
            if(desc == null || desc.trim().length() == 0) desc = name;
            String value = XmlReader.getAttributeValue(node, "value");
            if(value == null || value.trim().length() == 0) value = "";
            String pub = XmlReader.getAttributeValue(node, "public");
            ConfigItemImpl c = new ConfigItemImpl();
            c.setDescription(desc);
            c.setId(id);
            c.setValue(value);
            c.setName(name);
            // Only the exact lowercase string true marks the item public, so TRUE or a missing
            // attribute gives false.
            c.setPub("true".equals(pub));
            // A repeated id overwrites the earlier entry, so the last one in document order wins.
            maps.put(id, c);
        }
        return maps;
    }

    public static void toBuffer(StringBuffer buf, ConfigItem item)
    {
        buf.append("<config ");
        XmlTrsn.append(buf, "id", item.getId());
        XmlTrsn.append(buf, "desc", item.getDescription());
        XmlTrsn.append(buf, "name", item.getName());
        XmlTrsn.append(buf, "value", item.getValue());
        XmlTrsn.append(buf, "public", (item.isPub()) ? "true" : "false");
        buf.append(" />\n");
    }

    public static String save(Map maps)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n");
        buf.append("<configs>\n");
        // Items come out in the map's own iteration order, which for the HashMap built by parser
        // is not the file order.
        Iterator ite = maps.values().iterator();
        while(ite.hasNext())
        {
            ConfigItem item = (ConfigItem)ite.next();
            toBuffer(buf, item);
        }
        buf.append("</configs>\n");
        return buf.toString();
    }

    public Map getServiceConfig() throws ParserXmlException
    {
        try
        {
            return parser(new FileInputStream(fileName));
        }
        catch(FileNotFoundException e)
        {
            // A file that cannot be opened surfaces as a ParserXmlException carrying
            // ERROR_CANNT_OPEN_FILE.
            throw new ParserXmlException(ErrorMessage.ERROR_CANNT_OPEN_FILE, e);
        }
    }
}
