package com.galvedor.dtv2.audit.xmlbean.reditor;

import com.galvedor.dtv2.util.xmlbean.XmlBeanHelper;
import com.galvedor.dtv2.util.xmlbean.reditor.PropertyEditorConfig;

import java.io.InputStream;

/**
 * A creator for beans specified in XML representations.
 *
 */
public class XmlBeanCreator implements BeanCreator {

  /** editors used to configure beans */
  PropertyEditorConfig editors = null;

  /**
   * Creates the specified Bean.
   * @param xmlRep representation of the bean.
   * @return an instance of the required bean.
   * @throws Exception if anything goes wrong.
   */
  public Object createBean(InputStream xmlRep)
      throws Exception {

    // The editors field is passed as it stands; if setEditors was never called, it is still null
    // when it reaches XmlBeanHelper.
    return XmlBeanHelper.createBean(xmlRep, this.editors);
  }

  /**
   * sets the editor config for this bean creator
   * @param cfg the editor config
   */
  public void setEditors(PropertyEditorConfig cfg) {
    // The config is held by reference, not copied, and takes effect on the next createBean call.
    this.editors = cfg;
  }

  /**
   * gets the editor config for this bean creator
   * @return the editor config
   */
  public PropertyEditorConfig getEditors() {
    return this.editors;
  }
}
