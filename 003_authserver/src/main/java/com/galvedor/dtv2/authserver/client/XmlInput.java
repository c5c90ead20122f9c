/*
 * Wraps one parsed XML command so its settings can be read by name. The constructor parses the
 * whole byte array into a DOM document once. Each getter then runs an XPath query for one
 * attribute of the root cmd element against that same document, so the input is never reparsed and
 * any parse error surfaces from the constructor.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.utl.XmlReader;

import java.io.ByteArrayInputStream;

import org.w3c.dom.Document;

public class XmlInput {
  
  Document doc = null;
  
  public XmlInput(byte[] input) throws Exception{
    doc = XmlReader.parseDoc(new ByteArrayInputStream(input));
  }
  
  /**
   * Queries are absolute paths, so only attributes on a root element named cmd are found.
   */
  public String getInstance() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@instance");
  }
  
  public String getIp() throws Exception{
    return XmlReader.getSingleNodeValue(doc, "/cmd/@ip");
  }
  
  public String getDatabase() throws Exception{
    return XmlReader.getSingleNodeValue(doc, "/cmd/@database");
  }
  
  public String getSchema() throws Exception{
    return XmlReader.getSingleNodeValue(doc, "/cmd/@schema");
  }
  public String getObject() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@object");
  }
  
  public String getValue() throws Exception{
    return XmlReader.getSingleNodeValue(doc, "/cmd/@value");
  }
  
  public String getAccount() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@account");
  }
  
  /**
   * Reads the attribute spelled password, not passwd.
   */
  public String getPasswd() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@password");
  }
  
  public String getBeginTime() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@begintime");
  }

  public String getEndTime() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@endtime");
  }

  public String getDtip() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@dtip");
  }
  
  public String getDtport() throws Exception {
    return XmlReader.getSingleNodeValue(doc, "/cmd/@dtport");
  }
  
}
