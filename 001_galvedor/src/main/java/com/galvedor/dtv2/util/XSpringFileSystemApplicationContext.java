package com.galvedor.dtv2.util;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * Backs lookups with a Spring context built from XML on the file system.
 */
public class XSpringFileSystemApplicationContext extends XAbstractSpringBeanFactory
{
    FileSystemXmlApplicationContext _context = null;

    public XSpringFileSystemApplicationContext()
    {
    }

    public XSpringFileSystemApplicationContext(XBeanFactory parent)
    {
        super(parent);
    }

    /** instance spring factory on special file, such as file:fs/a/b/c/a.xml */
    public XSpringFileSystemApplicationContext(String pathName)
    {
        setPath(pathName);
    }

    public XSpringFileSystemApplicationContext(String pathName,XBeanFactory parent)
    {
        super(parent);
        setPath(pathName);
    }
    
    /**
     * Builds a new context from the given path, closing and replacing any earlier one; definitions
     * are loaded here.
     */
    public void setPath(String pathName)
    {
        if(_context != null) _context.close();
        _context = new FileSystemXmlApplicationContext(pathName);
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
