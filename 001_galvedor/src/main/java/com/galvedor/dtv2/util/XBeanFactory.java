/*
 * Keeps named objects in a local map and chains to an optional parent. Lookups, existence checks
 * and removals try the local level first and then walk up the parents. Subclasses replace only the
 * local level by overriding _hasBean and _getBean.
 */
package com.galvedor.dtv2.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class XBeanFactory
{

    XBeanFactory _parent = null;
    Map _maps = new HashMap();

    public XBeanFactory()
    {
    }

    public XBeanFactory(XBeanFactory parent)
    {
        setParent(parent);
    }

    public void setParent(XBeanFactory parent)
    {
        _parent = parent;
    }

    protected Object _getBean(String key)// 根据bean id 取得对象实例
    {
        return _maps.get(key);
    }

    protected boolean _hasBean(String key)// 根据bean id 判断对象是否存在
    {
        return _maps.containsKey(key);
    }

    public Object getBean(String key)
    {
        if(_hasBean(key)) { return _getBean(key); }
        // Only the root of the chain reports a miss, so a key absent at every level throws instead
        // of returning null.
        if(_parent == null) { throw new BeanException("Bean " + key
                + " not found"); }
        return _parent.getBean(key);
    }

    public List names()
    {
        List list = new LinkedList();
        Iterator ite = _maps.keySet().iterator();
        while(ite.hasNext())
        {
            list.add(ite.next());
        }
        if(_parent != null)
        {
            // Parent names are appended after the local ones without removing duplicates.
            List x = _parent.names();
            if(x != null) list.addAll(x);
        }
        return list;
    }

    public boolean hasBean(String key)
    {
        if(_hasBean(key)) return true;
        if(_parent == null) return false;
        return _parent.hasBean(key);
    }

    public void removeBean(String key)
    {
        if(_hasBean(key))
        {
            _maps.remove(key);
        }
        else if(_parent != null)
        {
            _parent.removeBean(key);
        }
    }

    public void addBean(String key, Object obj)
    {
        if(obj == null) { throw new BeanException("can not put NULL object "); }
        // Checks every level, so a key held by any ancestor is silently ignored, not replaced or
        // shadowed.
        if(!hasBean(key)) { _maps.put(key, obj); }
    }
}
