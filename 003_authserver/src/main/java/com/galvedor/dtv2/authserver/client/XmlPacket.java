/*
 * Builds XML request strings: a data element whose uid attribute carries the id and whose text is
 * the payload, or a ticket element holding a Base64 ticket. Byte-array overloads Base64-encode the
 * payload and funnel into the four-argument packet, which does all the assembly.
 */
package com.galvedor.dtv2.authserver.client;

import com.galvedor.utl.encoding.Base64;

import java.util.Properties;

public class XmlPacket {

  static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
  
  public static String packet(String id, final byte[] value) {
    return packet(id, new String(Base64.encode(value)));
  }
  
  public static String packet(String id, byte[] value, Properties prop) {
      return packet(id, new String(Base64.encode(value)), null, prop);
    }

  public static String packet(String id, byte[] value, String type) {
    return packet(id, new String(Base64.encode(value)), type, null);
  }

  public static String packet(String id, String value) {
    return packet(id, value, null, null);
  }

  public static String packet2(String id, String value, Properties prop){
      return packet(id, value, null, prop);
  }
  
  
  /**
   * Attributes go in the fixed order uid, type, USER_IP before the start tag closes. type is
   * skipped when null or blank, and USER_IP is skipped when prop is null or lacks a non-blank
   * value. The value is appended as given.
   */
  public static String packet(String id, String value, String type, Properties prop) {
    StringBuffer x = new StringBuffer();
    x.append(XML_HEADER);
    x.append("<data");
    com.galvedor.utl.XmlTrsn.append(x, "uid", id);
    if(type != null && type.trim().length() > 0) {
      com.galvedor.utl.XmlTrsn.append(x, "type", type);
    }
    if(prop != null) {
    	String val = prop.getProperty("USER_IP");
    	if(val != null && val.trim().length() > 0) {
    		com.galvedor.utl.XmlTrsn.append(x, "USER_IP", val);
    	}
    }
    x.append(">");
    x.append(value);
    x.append("</data>");
    return x.toString();
  }

  public static String packetTicket(byte[] value) {
    StringBuffer x = new StringBuffer();
    x.append(XML_HEADER);
    x.append("<ticket>");
    x.append(new String(Base64.encode(value)));
    x.append("</ticket>");
    return x.toString();
  }
  
}
