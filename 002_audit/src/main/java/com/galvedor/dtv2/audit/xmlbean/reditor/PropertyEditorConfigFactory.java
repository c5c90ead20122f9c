package com.galvedor.dtv2.audit.xmlbean.reditor;

import com.galvedor.dtv2.util.xmlbean.reditor.PropertyEditorConfig;
import com.galvedor.dtv2.util.xmlbean.reditor.XmlPropertyEditorConfig;

import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * Class for the retrieval of a PropertyEditorConfig from an XML file, using the
 * default resource next to this class (editors.xml).
 *
 * @pattern Singleton
 */
public class PropertyEditorConfigFactory {

  /** instance of property editor config */
  static PropertyEditorConfig config = null;

  /**
   * Gets the configuration from an XML file (editors.xml in this class's package)
   * @return the specified Prop Editor config
   * @throws SAXException if the XML parsing fails.
   * @throws IOException if the file could not be read.
   */
  public static PropertyEditorConfig getConfig()
  throws IOException, SAXException {

    // The config is built lazily on the first call and cached for every later call, so editors.xml
    // is read at most once per successful load. There is no locking, so concurrent first calls may
    // each build a config, and the last assignment wins.
    if (config == null) {
      config = new XmlPropertyEditorConfig(PropertyEditorConfigFactory.class.
                                           getResourceAsStream("editors.xml"));
    }

    return config;
  }
}
