package com.galvedor.dtv2.audit.xmlbean.reditor;

import com.galvedor.dtv2.util.xmlbean.reditor.PropertyEditorConfig;

import java.io.InputStream;

/**
 * Interface for classes that create beans from xml files.
 * 
 * @pattern Abstract Factory
 */
public interface BeanCreator {

  /**
   * Creates the specified Bean.
   * @param xmlRep representation of the bean.
   * @return an instance of the required bean.
   * @throws Exception if anything goes wrong.
   */
  Object createBean(InputStream xmlRep) throws Exception;

  /**
   * sets the editor config for this bean creator
   * @param cfg the editor config
   */
  void setEditors(PropertyEditorConfig cfg);
  
  /**
   * gets the editor config for this bean creator
   * @return the editor config
   */
  PropertyEditorConfig getEditors();
}
