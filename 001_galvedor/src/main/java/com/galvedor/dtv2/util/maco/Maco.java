/*
 * Expands ${key} placeholders in a string from a Properties set that, unless replaced, falls back
 * to the JVM system properties.
 */
package com.galvedor.dtv2.util.maco;

import java.util.Properties;

public class Maco {
	private Properties values = null;
	public Properties getProperties() {
		if (values==null) {
			// Built on first use with the system properties as defaults, which getProperty
			// consults when a key is not set directly.
			values = new Properties(System.getProperties());
		}
		return values;
	}
	
	public Maco() {
	}
	
	public Maco(Properties properties) {
		setProperties( properties );
	}
	
	public void setProperties(Properties properties)  {
		this.values = new Properties(properties);
	}
	
	public String translate(String str) throws ReplaceMacsException {
		return translate_s(str,getProperties());
	}
	
	/**
	 * 将字符串中的 ${key} 替换为对应的属性值，找不到的保持原样
	 */
	static String translate_s(String str,Properties vals) throws ReplaceMacsException {
		StringBuffer buf = new StringBuffer();
		int istart = 0;
		int iend = 0;
		String val = null;
		while( true ) {
			iend = str.indexOf("${",istart);
			if (iend==-1) {
				int l = str.length();
				val = str.substring(istart,l);
				buf.append(val);
				break;
			} else {
				val = str.substring(istart,iend);
				buf.append( val );
			}
			// Example: "a${x}b" with x=1 gives "a", then "1", then "b"; inserted values are not
			// scanned again.
			istart = iend + "${".length();
			iend = str.indexOf("}",istart);
			if (iend==-1) {
				throw new ReplaceMacsException("无效的输入字符串 " + str);
			} else {
				val = str.substring(istart, iend );
			}
			String machs = vals.getProperty(val);
			if (machs==null) {
				// Unknown keys are written back unchanged, braces included.
				machs = "${" + val + "}";
			}
			buf.append( machs );
			istart = iend + "}".length();
		}
		return buf.toString();
	}

}
