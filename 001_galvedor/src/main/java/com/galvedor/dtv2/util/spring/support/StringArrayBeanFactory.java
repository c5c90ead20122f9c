package com.galvedor.dtv2.util.spring.support;

import java.util.List;

import org.springframework.beans.factory.config.AbstractFactoryBean;

/**
 * 从字符串List创建String[]的FactoryBean。用于spring解析xml配置中的String[]值
 * 示例:
 * <bean id="string_array" class="com.galvedor.dtv2.util.spring.support.StringArrayBeanFactory">
 * <property name="sourceList">
 *   <list>
 *     <value>one</value>
 *   	 <value>two</value>
 *    </list>
 * </property>
 * </bean>
 */
public class StringArrayBeanFactory extends AbstractFactoryBean {

	private List sourceList;

	private Class targetListClass;

	public StringArrayBeanFactory() {
        // By default this reports String[] as its object type.
        this.targetListClass = String[].class;
    }

	/**
	 * Set the source List, typically populated via XML "<list>" elements.
	 */
	public void setSourceList(List sourceList) {
		this.sourceList = sourceList;
	}

	/**
	 * Set the type of List to return.
	 */
	public void setTargetListClass(Class targetListClass) {
		if (targetListClass == null) {
			throw new IllegalArgumentException("targetListClass must not be null");
		}
		// Only String[] passes this check, since createInstance always builds a String[].
		if (!String[].class.isAssignableFrom(targetListClass)) {
			throw new IllegalArgumentException("targetListClass must implement String []");
		}
		this.targetListClass = targetListClass;
	}

	public Class getObjectType() {
		return this.targetListClass;
	}

	protected Object createInstance() {
		// A missing list always throws here, so the empty-array branch below never runs.
		if (this.sourceList == null) {
			throw new IllegalArgumentException("sourceList is required");
		}
        if( this.sourceList == null )
            return new String[0];

        String[] x = new String[ sourceList.size() ];
        for( int i=0; i<sourceList.size(); i++ )
            x[i] = (String)sourceList.get(i);
		return x;
	}
}
