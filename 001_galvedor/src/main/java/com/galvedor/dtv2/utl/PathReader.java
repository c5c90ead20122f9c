/*
 * Instance wrapper that keeps one parsed document, so XPath selections need no document argument;
 * parseDoc must run first, because doc stays null until then.
 */
package com.galvedor.dtv2.utl;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * XmlReader over one parsed document.
 */
public class PathReader
{
    Document doc = null;

    public void parseDoc(InputStream in) throws ParserXmlException
    {
        doc = XmlReader.parseDoc(in);
    }

    public NodeIterator getSelectedIterator(String xpath) throws ParserXmlException
    {
        return XmlReader.getSelectedIterator(doc, xpath);
    }

    /**
     * Static, so it reads the given node and ignores doc.
     */
    public static String getSingleNodeValue(Node node, String xpath) throws ParserXmlException
    {
        return XmlReader.getSingleNodeValue(node, xpath);
    }
}
