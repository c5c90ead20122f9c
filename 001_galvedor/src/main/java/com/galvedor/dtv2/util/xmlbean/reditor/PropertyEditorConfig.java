package com.galvedor.dtv2.util.xmlbean.reditor;

import java.beans.PropertyEditor;

/**
 * The property editors that turn a bean property's type to and from XML text.
 */
public interface PropertyEditorConfig {
  /**
   * A fresh editor for the type, or null when its values are kept as plain text.
   */
  PropertyEditor getEditor(Class type);
}
