/*
 * Spring bean factory backed by a map of objects registered through setBean, with an optional
 * parent factory. Every lookup checks the local map first and otherwise delegates to the parent,
 * throwing NoSuchBeanDefinitionException when neither has the name. setBean refuses names already
 * visible here or in the parent, and local entries are always reported as singletons.
 */
package com.galvedor.dtv2.util.spring;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.HierarchicalBeanFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/**
 * 按照需求定制的一个简单的Bean工厂.
 * 可以通过setBean()来添加Bean
 * 不保存Properties配置信息
 */
public class CustomBeanFactory implements HierarchicalBeanFactory {
	/**
	 * Maps name to object; entries come only from setBean, so keys and values are never null.
	 */
	Map beans = new HashMap();
	BeanFactory parent = null;
	public CustomBeanFactory() {
	}
	
	public CustomBeanFactory( BeanFactory parentBeanFactory ) {
		parent = parentBeanFactory;
	}
	
	/**
	 * @see org.springframework.beans.factory.BeanFactory#getBean(java.lang.String)
	 */
	public Object getBean(String name) throws BeansException {
		if (beans.containsKey(name)) {
			return beans.get(name);
		} else if (getParentBeanFactory()!=null) {
			return getParentBeanFactory().getBean( name );
		}
		throw new NoSuchBeanDefinitionException(name,
			"cant found bean " + name);
	}

	public void setBean( String name, Object obj )  {
		if (name==null || obj==null) 
			throw new BeanInitializationException("invaild parameter" );
		if (name.trim().length() == 0)
			throw new BeanInitializationException("invaild parameter" );
		// containsBean also asks the parent, so a name the parent already defines cannot be
		// registered here.
		if (containsBean(name))
			throw new BeanInitializationException("bean " + name + " exist" );
		beans.put( name, obj );
	}
	
	/**
	 * @see org.springframework.beans.factory.BeanFactory#getBean(java.lang.String, java.lang.Class)
	 */
	public Object getBean(String name, Class requiredType)
		throws BeansException {
		if (beans.containsKey(name)) {
			Object obj = beans.get(name);
			// Exact class match: a stored ArrayList requested as List throws, even though it is
			// assignable.
			if (obj.getClass().equals(requiredType))
				return obj;
			else {
				throw new NoSuchBeanDefinitionException(requiredType, 
					"cant found bean " + name );
			}
		} else if (getParentBeanFactory()!=null) {
			// The parent is asked without requiredType, so no type check applies to inherited
			// beans.
			return getParentBeanFactory().getBean( name );
		}
		throw new NoSuchBeanDefinitionException( name, 
			"cant found bean " + name );
	}

	/**
	 * 查找bean是否存在，包括父工厂中的bean
	 */
	public boolean containsBean(String name) {
		if (beans.containsKey(name)) {
			return true;	
		} else if (getParentBeanFactory()!=null) {
			return getParentBeanFactory().containsBean( name );
		}
		return false;
	}

	/**
	 *  按照Bean的名字查找bean是否单例的
	 */
	public boolean isSingleton(String name)
		throws NoSuchBeanDefinitionException {
		if (beans.containsKey(name)) {
			return true;	
		} else if (getParentBeanFactory()!=null) {
			return getParentBeanFactory().isSingleton( name );
		}
		throw new NoSuchBeanDefinitionException( name, 
			"cant found bean " + name );
	}

	/**
	 * 查找一个Bean的类型
	 */
	public Class getType(String name) throws NoSuchBeanDefinitionException {
		// Goes through getBean, so an unknown name throws instead of returning null.
		return getBean( name ).getClass();
	}

	/**
	 * 不支持别名
	 */
	public String[] getAliases(String name)
		throws NoSuchBeanDefinitionException {
		if (beans.containsKey(name)) {
			// The only name reported for a local bean is the name itself.
			return new String[]{name};
		} else if (getParentBeanFactory()!=null) {
			return getParentBeanFactory().getAliases(name);
		}
		throw new NoSuchBeanDefinitionException(name,
			"cant found bean " + name);
	}

	/**
	 * @see org.springframework.beans.factory.HierarchicalBeanFactory#getParentBeanFactory()
	 */
	public BeanFactory getParentBeanFactory() {
		return parent;
	}

	/**
	 * Swapping the parent does not recheck names that were registered against the old one.
	 */
	public void setParent( BeanFactory parent ) {
		this.parent = parent;
	}
}
