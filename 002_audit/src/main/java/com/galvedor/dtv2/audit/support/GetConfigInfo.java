/*
 * Loads conf/jdbc.properties into one static Properties object when an instance is constructed.
 * getInstance hands out a lazily created holder instance. The constructor is public, so every new
 * instance reloads the file into the same shared Properties. A load failure surfaces as a
 * RuntimeException carrying the cause.
 */
package com.galvedor.dtv2.audit.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GetConfigInfo {

	private static Properties properties = new Properties();

	public GetConfigInfo() {
		init();
	}

	static class SingletonHolder {
		static GetConfigInfo instance = new GetConfigInfo();
	}

	public static final GetConfigInfo getInstance() {
		return SingletonHolder.instance;
	}

	private synchronized void init() {
		InputStream input = null;
		try {
			// The class-relative lookup resolves against this class's package, so the class
			// loader's lookup from the classpath root is tried next.
			input = GetConfigInfo.class.getResourceAsStream("conf/jdbc.properties");
			if (input == null)
				input = GetConfigInfo.class.getClassLoader().getResourceAsStream("conf/jdbc.properties");
			// If both lookups return null, load(null) throws NullPointerException, which the catch
			// turns into the RuntimeException.
			properties.load(input);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			throw new RuntimeException("加载jdbc.properties失败: " + e.getMessage(), e);
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (IOException e) {
				}
		}
	}
	
	//可以从配置文件里面读取properties的内容
    private static final String VERIFY_SWITCH = "verify.switch";
    
	/**
	 * Returns null when the file has no verify.switch entry.
	 */
	public String getVerifySwitch() {
		return properties.getProperty(VERIFY_SWITCH);
	}
}
