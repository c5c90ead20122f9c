package com.galvedor.dtv2.audit.store.simple.dao;

import com.galvedor.dtv2.audit.xmlbean.reditor.PropertyEditorConfigFactory;
import com.galvedor.dtv2.util.xmlbean.XmlBeanHelper;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.xml.sax.SAXException;

/**
 * Base of every audit record: the id the store gives it, and its XML form.
 */
public class Log implements Serializable
{
   /**
    * A fixed serialVersionUID keeps serialized records readable while the computed UID would
    * change with any edit to the class.
    */
   private static final long serialVersionUID = 1L;

   String id;

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }

   /**
    * The record as XML that XmlBeanCreator reads back into an equal bean.
    */
   public byte[] toXml() throws IOException, SAXException, IllegalAccessException,
         InvocationTargetException
   {
      // It uses the same editor config that XmlBeanCreator is given for reading back, so each
      // property converts the same way in both directions.
      return XmlBeanHelper.toXml(this, PropertyEditorConfigFactory.getConfig());
   }
}
