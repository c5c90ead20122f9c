/*
 * Experiments with the control characters 6, 7 and 8. main escapes them as text through trans.
 * main2 Base64-encodes them into a TestBean, turns it into XML and reads it back with an
 * XmlBeanCreator configured from editors.xml. main1 puts the raw characters in an XML attribute
 * and parses it with PathReader. Only main runs when the class is launched.
 */
package com.galvedor.dtv2.audit.test;

import com.galvedor.dtv2.audit.store.simple.dao.TestBean;
import com.galvedor.dtv2.audit.xmlbean.reditor.XmlBeanCreator;
import com.galvedor.dtv2.util.xmlbean.reditor.XmlPropertyEditorConfig;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.PathReader;
import com.galvedor.utl.encoding.Base64;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.springframework.core.io.ClassPathResource;

public class TestXmlEncoding {
	
    public static void main(String[] args) throws Exception {
        StringBuffer x = new StringBuffer();
        char o06 = 6;
        char o07 = 7;
        char o08 = 8;
        x.append(o06);
        x.append(o07);
        x.append(o08);
        
        String s = x.toString();
        String out = trans(s);
        
        System.out.println("out =" + out);
        
    }

	/**
	 * Returns null for null input.
	 */
	public static String trans(String str) {
		if(str == null) return null;
		
		String out;
		
		// The pattern matches the single character 6, and the replacement's escaped backslash
		// yields a literal backslash. The three characters 6, 7 and 8 therefore become the
		// 12-character text \x06\x07\x08.
		out = str.replaceAll("\\x06", "\\\\x06");
        out = out.replaceAll("\\x07", "\\\\x07");
        out = out.replaceAll("\\x08", "\\\\x08");
        
		return out;
	}


	public static void main2(String[] args) throws Exception {
        
        TestBean bean = new TestBean();
        StringBuffer x = new StringBuffer();
        char o06 = 6;
        char o07 = 7;
        char o08 = 8;
        x.append(o06);
        x.append(o07);
        x.append(o08);
        
        // Base64 turns the three control bytes into printable characters before they are placed in
        // the bean.
        String v = new String(Base64.encode(x.toString().getBytes()));
        
        bean.setRawTestString(v);
        
        byte[] s = bean.toXml();
        XmlBeanCreator creater = new XmlBeanCreator();
        creater.setEditors(new XmlPropertyEditorConfig(new ClassPathResource("com/galvedor/dtv2/audit/xmlbean/reditor/editors.xml")));
        // Reads the XML bytes back into a new TestBean so that its decoded string can be printed.
        TestBean rb = (TestBean) creater.createBean(new ByteArrayInputStream(s));
        System.out.println(rb.getTestString());
        
    }
    
    public static void main1(String[] args) throws ParserXmlException, UnsupportedEncodingException {
        StringBuffer x = new StringBuffer();
        // The declared ISO-8859-1 matches the charset used for getBytes below. Characters 6 to 8
        // are not allowed in XML 1.0 documents, so a conforming parser reports an error on this
        // input.
        x.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        x.append("<data p=\"");
        char o06 = 6;
        char o07 = 7;
        char o08 = 8;
        x.append(o06);
        x.append(o07);
        x.append(o08);
        x.append("\" />");
        
        String s = x.toString();
        System.out.println(s);
        PathReader r = new PathReader();
        
        r.parseDoc(new ByteArrayInputStream(s.getBytes("ISO-8859-1")));
    }

}
