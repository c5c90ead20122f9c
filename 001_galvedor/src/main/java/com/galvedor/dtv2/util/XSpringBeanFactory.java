/*
 * Backs the Spring-based lookup with an XmlBeanFactory read from an XML file path on the file
 * system.
 */
package com.galvedor.dtv2.util;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class XSpringBeanFactory extends XAbstractSpringBeanFactory
{
    BeanFactory _springBeanFactory = null;

    public XSpringBeanFactory()
    {
    }

    public XSpringBeanFactory(XBeanFactory parent)
    {
        super(parent);
    }

    protected BeanFactory getFactory()
    {
        // Until initBeanFactory or the path constructor runs, every local lookup throws here and
        // the base class rethrows it, so even a key held by the parent cannot be reached.
        if(_springBeanFactory == null) throw new BeanException(
                "bean factory is null");
        return _springBeanFactory;
    }

    protected BeanFactory createBeanFactory(String file)
    {
        Resource res = new FileSystemResource(file);
        return createBeanFactory(res);
    }

    protected void createLocalFactory(Resource file)
    {
        // Replaces any earlier factory, and beans from the earlier one are not carried over.
        _springBeanFactory = createBeanFactory(file);
    }
    
    public XSpringBeanFactory(String springBeanXml)
    {
        initBeanFactory(springBeanXml);
    }

    public void initBeanFactory(String springBeanXml)
    {
        Resource res = new FileSystemResource(springBeanXml);
        createLocalFactory(res);
    }
}
