package com.galvedor.dtv2.util.xmlbean.reditor;

import java.beans.PropertyEditor;
import java.io.InputStream;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;

/**
 * Editors from a Spring bean file: each bean's id is the name of the type it edits
 * (Class.getName(), e.g. "int" or "java.util.Date"); make them prototypes, as an editor holds state.
 */
public class XmlPropertyEditorConfig implements PropertyEditorConfig {
  BeanFactory editors;

  public XmlPropertyEditorConfig(Resource resource) {
    // Bean definitions are read here; an InputStreamResource can be read only once.
    editors = new XmlBeanFactory(resource);
  }

  public XmlPropertyEditorConfig(InputStream in) {
    this(new InputStreamResource(in));
  }

  /**
   * Matched on the exact type name, so int and java.lang.Integer need separate entries, and a
   * subtype does not use its supertype's editor.
   */
  public PropertyEditor getEditor(Class type) {
    return editors.containsBean(type.getName()) ? (PropertyEditor) editors.getBean(type.getName()) : null;
  }
}
