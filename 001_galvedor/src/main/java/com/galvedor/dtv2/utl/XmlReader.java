/*
 * Static helpers that parse XML with the JDK's default DocumentBuilder and run XPath expressions
 * against any DOM node. Every selection goes through select, which evaluates the expression to a
 * node list; the iterator, single-node, count and indexed-attribute helpers all read that list.
 * Parse and XPath failures become ParserXmlException with ERROR_XML_CONTENT, and failures to open
 * or close a file use ERROR_IO_EXCEPTION.
 */
package com.galvedor.dtv2.utl;

import com.galvedor.dtv2.util.error.ErrorMessage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Static DOM and XPath helpers; every failure is a ParserXmlException.
 */
public class XmlReader
{
    public static Document parseDoc(InputStream in) throws ParserXmlException
    {
        try
        {
            // A fresh factory is built on each call with default settings, which are not
            // namespace-aware.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        catch(Exception e)
        {
            throw new ParserXmlException(ErrorMessage.ERROR_XML_CONTENT, e);
        }
    }

    public static Document parseDoc(String file) throws ParserXmlException
    {
        // try-with-resources closes the file even when parsing fails; parse errors are already
        // wrapped by parseDoc(InputStream), so only IOExceptions from opening or closing reach
        // this catch.
        try(InputStream in = new FileInputStream(file))
        {
            return parseDoc(in);
        }
        catch(IOException e)
        {
            throw new ParserXmlException(ErrorMessage.ERROR_IO_EXCEPTION, e);
        }
    }

    static NodeList select(Node node, String xpath) throws ParserXmlException
    {
        try
        {
            // The path is evaluated with node as context, so relative paths start there; an
            // expression that does not yield a node set throws and is reported as bad content.
            return (NodeList)XPathFactory.newInstance().newXPath().evaluate(xpath, node,
                    XPathConstants.NODESET);
        }
        catch(Exception e)
        {
            throw new ParserXmlException(ErrorMessage.ERROR_XML_CONTENT, e);
        }
    }

    public static NodeIterator getSelectedIterator(Node node, String xpath) throws ParserXmlException
    {
        // The returned iterator steps over this one list; index is the position of the node the
        // next call to nextNode returns.
        final NodeList list = select(node, xpath);
        final Node root = node;
        return new NodeIterator()
        {
            int index = 0;

            public Node nextNode() throws DOMException
            {
                return index < list.getLength() ? list.item(index++) : null;
            }

            public Node previousNode() throws DOMException
            {
                // After two nextNode calls index is 2, so previousNode returns item 1, the node
                // just returned, and index becomes 1.
                return index > 0 ? list.item(--index) : null;
            }

            public Node getRoot()
            {
                return root;
            }

            public int getWhatToShow()
            {
                return NodeFilter.SHOW_ALL;
            }

            public NodeFilter getFilter()
            {
                return null;
            }

            public boolean getExpandEntityReferences()
            {
                return false;
            }

            public void detach()
            {
            }
        };
    }

    public static NodeIterator getNodes(Node node, String xpath) throws ParserXmlException
    {
        return getSelectedIterator(node, xpath);
    }

    public static Node getSingleNode(Node node, String xpath) throws ParserXmlException
    {
        NodeList list = select(node, xpath);
        return list.getLength() == 0 ? null : list.item(0);
    }

    /** The text of the first node the path selects, or null when it selects none. */
    public static String getSingleNodeValue(Node node, String xpath) throws ParserXmlException
    {
        Node n = getSingleNode(node, xpath);
        return n == null ? null : n.getTextContent();
    }

    /** The named attribute of the node, or null when it has none. */
    public static String getAttributeValue(Node node, String name)
    {
        // getAttributes is null for nodes other than elements, which gives null here.
        Node attr = node.getAttributes() == null ? null : node.getAttributes().getNamedItem(name);
        return attr == null ? null : attr.getNodeValue();
    }

    public static int getTreeElementNum(Node node, String xpath) throws ParserXmlException
    {
        return select(node, xpath).getLength();
    }

    public static String getTreeIndexAttrValue(Node node, String xpath, String attr, int index)
            throws ParserXmlException
    {
        // index is zero-based within the selection.
        return getAttributeValue(select(node, xpath).item(index), attr);
    }
}
