/*
 * Tests the bean factories: XBeanFactory chaining, the Spring-backed factories and contexts that
 * read beans.xml, and the custom factories that allow overrides and check a bean's exact class.
 */
package com.galvedor.dtv2.util;

import static org.junit.Assert.*;

import com.galvedor.dtv2.util.spring.CustomBeanFactory;
import com.galvedor.dtv2.util.spring.CustomXmlBeanFactory;
import com.galvedor.dtv2.util.spring.support.StringArrayBeanFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.BeansException;
import org.springframework.core.io.ClassPathResource;

public class BeanFactoryTest {
	/**
	 * A file-system path relative to the working directory; the classpath tests load the same file
	 * as a resource.
	 */
	static final String BEANS = "src/test/resources/com/galvedor/dtv2/util/beans.xml";

	@Test
	public void xBeanFactoryChainsLocalThenParentAndNeverShadows() {
		XBeanFactory parent = new XBeanFactory();
		parent.addBean("a", "parent-a");
		XBeanFactory child = new XBeanFactory(parent);
		child.addBean("a", "child-a");
		child.addBean("b", "child-b");
		// child.getBean("a") yields the parent's value, so the child's own "a" never shadows it.
		assertEquals("parent-a", child.getBean("a"));
		assertEquals("child-b", child.getBean("b"));
		assertTrue(child.hasBean("a"));
		try {
			child.getBean("missing");
			fail();
		} catch (BeanException e) {
		}
		try {
			// A null bean is refused with BeanException.
			child.addBean("c", null);
			fail();
		} catch (BeanException e) {
		}
	}

	@Test
	public void springFactoriesReadBeanFilesAndTurnListsIntoArrays() {
		XBeanFactory parent = new XBeanFactory();
		parent.addBean("only-parent", "p");
		XSpringBeanFactory file = new XSpringBeanFactory(BEANS);
		file.setParent(parent);
		// The "names" bean comes back as a String[] holding a and b.
		assertTrue(Arrays.equals(new String[] {"a", "b"}, (String[]) file.getBean("names")));
		StringArrayBeanFactory names = new StringArrayBeanFactory();
		try {
			// The factory's object type is fixed to String[], so a List class is refused.
			names.setTargetListClass(ArrayList.class);
			fail("a List type taken for a String[] bean");
		} catch (IllegalArgumentException e) {
		}
		assertEquals(String[].class, names.getObjectType());
		// A name missing from the file falls back to the parent set above.
		assertEquals("p", file.getBean("only-parent"));
		XSpringFileSystemApplicationContext fs = new XSpringFileSystemApplicationContext(BEANS);
		assertEquals("hello", fs.getBean("text").toString());
		XSpringClassPathApplicationContext cp = new XSpringClassPathApplicationContext(
				"com/galvedor/dtv2/util/beans.xml");
		assertEquals("hello", cp.getBean("text").toString());
		try {
			cp.getBean("unknown");
			fail();
		} catch (BeanException e) {
		}
		try {
			// A factory built with no file fails the lookup with BeanException.
			new XSpringBeanFactory().getBean("text");
			fail();
		} catch (BeanException e) {
		}
	}

	@Test
	public void customFactoriesOverrideAndCheckExactClass() {
		CustomXmlBeanFactory xml = new CustomXmlBeanFactory(new ClassPathResource("com/galvedor/dtv2/util/beans.xml"));
		assertEquals("hello", xml.getBean("text").toString());
		xml.setBean("text", "over");
		assertEquals("over", xml.getBean("text"));
		assertEquals("over", xml.getBean("text", String.class));
		try {
			// Type checks compare the exact class: the String bean is refused when Object is asked
			// for.
			xml.getBean("text", Object.class);
			fail();
		} catch (BeansException e) {
		}

		CustomBeanFactory custom = new CustomBeanFactory(xml);
		custom.setBean("local", Integer.valueOf(1));
		assertEquals(Integer.valueOf(1), custom.getBean("local", Integer.class));
		assertEquals("over", custom.getBean("text"));
		try {
			// The same holds for an Integer asked for as Number.
			custom.getBean("local", Number.class);
			fail();
		} catch (BeansException e) {
		}
		try {
			// A name that the parent factory already holds cannot be set locally.
			custom.setBean("text", "again");
			fail();
		} catch (BeansException e) {
		}
		try {
			new CustomBeanFactory().getBean("none");
			fail();
		} catch (BeansException e) {
		}
	}
}
