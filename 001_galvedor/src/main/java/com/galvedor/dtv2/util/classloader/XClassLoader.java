/*
 * Extends URLClassLoader so jar or directory locations can be added after construction. Logs to
 * standard error each starting URL in the first two constructors and each loadClass(String) call.
 */
package com.galvedor.dtv2.util.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLStreamHandlerFactory;

public class XClassLoader extends URLClassLoader
{
    public XClassLoader(URL[] urls)
    {
        super(urls);
        for(int i=0;i<urls.length;i++)
        {
            System.err.println("url " + urls[i]);
        }
    }

    public XClassLoader(URL[] urls, ClassLoader parent)
    {
        super(urls, parent);
        for(int i=0;i<urls.length;i++)
        {
            System.err.println("url " + urls[i]);
        }
    }

    public XClassLoader(URL[] urls, ClassLoader parent,
            URLStreamHandlerFactory factory)
    {
        super(urls, parent, factory);
    }

    public void addUrls(URL[] u)
    {
        for(int i = 0; i < u.length; i++)
        {
            addURL(u[i]);
        }
    }

    public Class loadClass(String name) throws ClassNotFoundException
    {
        System.err.println("load class "+ name );
        return super.loadClass(name);
    }

    public void addSingle(URL u)
    {
        addURL(u);
    }

    public void addSingle(File file) throws MalformedURLException
    {
        // File.toURI makes the path absolute against the working directory and ends an existing
        // directory with a slash, which URLClassLoader needs in order to search it as a directory
        // rather than a jar.
        addURL(file.toURI().toURL());
    }

    public void addSingle(String fileName) throws MalformedURLException
    {
        addSingle(new File(fileName));
    }
}
