package com.galvedor.dtv2.util;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Backs lookups with a Spring context built from classpath XML.
 */
public class XSpringClassPathApplicationContext extends XAbstractSpringBeanFactory
{
    ClassPathXmlApplicationContext _context = null;

    public XSpringClassPathApplicationContext()
    {
    }

    public XSpringClassPathApplicationContext(XBeanFactory parent)
    {
        super(parent);
    }

    /**  init spring context on special url */
    public XSpringClassPathApplicationContext(String urls)
    {
        setPath(urls);
    }

    public XSpringClassPathApplicationContext(String urls, XBeanFactory parent)
    {
        super(parent);
        setPath(urls);
    }

    /**
     * Builds a new context from the classpath location, closing and replacing any earlier one;
     * definitions are loaded here.
     */
    public void setPath(String urls)
    {
        if(_context != null) _context.close();
        _context = new ClassPathXmlApplicationContext(urls);
    }

    /**
     * Throws until setPath has been called, directly or by a constructor.
     */
    protected BeanFactory getFactory()
    {
        if(_context == null) throw new BeanException("bean factory is null");
        return _context;
    }
}
