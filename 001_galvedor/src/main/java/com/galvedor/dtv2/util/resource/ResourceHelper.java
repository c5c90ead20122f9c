/*
 * Opens a stream. A case-insensitive "class:" prefix reads the rest through this class's classpath
 * lookup, which returns null if nothing is found; any other name opens as a file.
 */
package com.galvedor.dtv2.util.resource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 打开资源：以 "class:" 开头的从类路径读取，否则作为文件路径打开
 */
public class ResourceHelper {
	public static InputStream getResource(String url) throws IOException {
		String x = url.toLowerCase();
		if (x.startsWith("class:")) {
			String path = url.substring("class:".length());
			return ResourceHelper.class.getResourceAsStream( path );
		} else {
			return new FileInputStream(url);
		}	
	}		
}
