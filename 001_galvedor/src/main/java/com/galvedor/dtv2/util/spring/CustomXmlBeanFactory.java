/*
 * Spring XML bean factory whose objects can be overridden at runtime: names put through setBean
 * take precedence over the XML definitions in both getBean forms, and setBean ignores null
 * arguments and replaces earlier overrides.
 */
package com.galvedor.dtv2.util.spring;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.Resource;

/**
 * 可以覆盖XmlBeanFactory中的对象
 * 
 */
public class CustomXmlBeanFactory extends XmlBeanFactory {

	/**
	 * @param resource
	 * @param parentBeanFactory
	 * @throws BeansException
	 */
	public CustomXmlBeanFactory(
		Resource resource,
		BeanFactory parentBeanFactory)
		throws BeansException {
		super(resource, parentBeanFactory);
	}
	/**
	 * @param resource
	 * @throws BeansException
	 */
	public CustomXmlBeanFactory(Resource resource) throws BeansException {
		super(resource);
	}
	
	private Map beans = new HashMap();

	public Object getBean(String name) throws BeansException {
		// get() == null means there is no override, which holds because setBean never stores null
		// values.
		if( beans.get( name ) == null )
			return super.getBean( name );
		else
			return beans.get( name );
	}
	
	public Object getBean(String name, Class requiredType)
		throws BeansException {
		if (beans.containsKey(name)) {
			Object o = beans.get(name);
			// Exact class comparison: an override whose class is a subclass of requiredType
			// throws.
			if (o.getClass().equals(requiredType))
				return o;
			else {
				throw new NoSuchBeanDefinitionException(requiredType,
					"cant found object " + name);
			}
		}
		// Without an override, the XML factory's typed lookup applies.
		return super.getBean(name,requiredType);
	}

	public void setBean(String name,Object bean) {
		if (name==null || bean==null) return;
		beans.put(name,bean);
	}
}
