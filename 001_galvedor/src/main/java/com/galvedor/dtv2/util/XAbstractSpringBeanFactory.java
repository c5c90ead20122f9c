/*
 * Makes the parent-chained bean lookup of XBeanFactory answer its local lookups from a Spring
 * BeanFactory that each subclass supplies through getFactory. Keys the Spring factory does not
 * hold still fall through to the parent chain.
 */
package com.galvedor.dtv2.util;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.Resource;

public abstract class XAbstractSpringBeanFactory extends XBeanFactory
{
    protected abstract BeanFactory getFactory();
    public XAbstractSpringBeanFactory()
    {
        
    }
    protected BeanFactory   createBeanFactory(Resource rc)
    {
        return new XmlBeanFactory(rc);
    }
    public XAbstractSpringBeanFactory(XBeanFactory parent)
    {
        super(parent);
    }
    protected Object _getBean(String key)// 根据bean id 取得对象实例
    {
        try
        {
            return getFactory().getBean(key);
        }
        catch(Exception e)
        {
            // A BeanException, such as a subclass's missing-factory error, is rethrown unchanged,
            // and any other Spring failure is wrapped once.
            if(e instanceof BeanException)
                throw (BeanException)e;
            throw new BeanException(e);
        }
    }

    protected boolean _hasBean(String key)// 根据bean id 判断对象是否存在
    {
        try
        {
            return getFactory().containsBean(key);
        }
        catch(Exception e)
        {
            if(e instanceof BeanException)
                throw (BeanException)e;
            throw new BeanException(e);
        }
    }
}
