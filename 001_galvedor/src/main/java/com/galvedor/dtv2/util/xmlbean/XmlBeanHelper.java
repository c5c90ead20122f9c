/*
 * Converts a JavaBean to a UTF-8 XML document and back. toXml walks the bean's introspected
 * properties and writes each readable, writable, non-null one as text. createBean parses such a
 * document, instantiates the named class and passes each property element's text to the matching
 * setter. A PropertyEditorConfig, when given, converts between a property's type and its text in
 * both directions.
 */
package com.galvedor.dtv2.util.xmlbean;

import com.galvedor.dtv2.util.xmlbean.reditor.PropertyEditorConfig;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * A bean as XML: {@code <bean class="..."><property name="...">text</property>...</bean>}, one
 * property for each non-null value that has a getter and a setter; each value's text comes from the
 * editor of its type.
 */
public class XmlBeanHelper {
  static PropertyDescriptor[] properties(Class type) {
    try {
      return Introspector.getBeanInfo(type).getPropertyDescriptors();
    } catch (IntrospectionException e) {
      throw new IllegalArgumentException(e);
    }
  }

  static PropertyEditor editor(PropertyDescriptor p, PropertyEditorConfig cfg) {
    return cfg == null ? null : cfg.getEditor(p.getPropertyType());
  }

  public static byte[] toXml(Object bean, PropertyEditorConfig cfg)
      throws IllegalAccessException, InvocationTargetException, UnsupportedEncodingException {
    StringBuffer x = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\" ?><bean");
    XmlTrsn.append(x, "class", bean.getClass().getName());
    x.append(">");
    PropertyDescriptor[] ps = properties(bean.getClass());
    for (int i = 0; i < ps.length; i++) {
      // Skips read-only and write-only properties, including the class property that every bean
      // inherits from getClass.
      if (ps[i].getReadMethod() == null || ps[i].getWriteMethod() == null) continue;
      Object value = ps[i].getReadMethod().invoke(bean, new Object[0]);
      // Null values are left out, so createBean keeps the new instance's default for them.
      if (value == null) continue;
      PropertyEditor e = editor(ps[i], cfg);
      String text = value.toString();
      if (e != null) {
        e.setValue(value);
        text = e.getAsText();
      }
      x.append("<property");
      XmlTrsn.append(x, "name", ps[i].getName());
      x.append(">").append(XmlTrsn.trans(text)).append("</property>");
    }
    return x.append("</bean>").toString().getBytes("utf-8");
  }

  /**
   * A new bean of the class the XML names, its properties set from their text through the
   * editors; properties the XML leaves out keep their defaults.
   */
  public static Object createBean(InputStream in, PropertyEditorConfig cfg) throws Exception {
    Document doc = XmlReader.parseDoc(in);
    // The class needs a public no-argument constructor for newInstance.
    Object bean = Class.forName(XmlReader.getSingleNodeValue(doc, "/bean/@class")).newInstance();
    PropertyDescriptor[] ps = properties(bean.getClass());
    NodeIterator ite = XmlReader.getSelectedIterator(doc, "/bean/property");
    Node n;
    while ((n = ite.nextNode()) != null) {
      String name = XmlReader.getAttributeValue(n, "name");
      for (int i = 0; i < ps.length; i++) {
        // Elements whose name matches no writable property are ignored.
        if (!ps[i].getName().equals(name) || ps[i].getWriteMethod() == null) continue;
        // Without an editor the raw text goes to the setter, so the setter must take a String; any
        // other parameter type makes invoke throw IllegalArgumentException.
        Object value = n.getTextContent();
        PropertyEditor e = editor(ps[i], cfg);
        if (e != null) {
          e.setAsText((String) value);
          value = e.getValue();
        }
        ps[i].getWriteMethod().invoke(bean, new Object[] {value});
      }
    }
    return bean;
  }
}
