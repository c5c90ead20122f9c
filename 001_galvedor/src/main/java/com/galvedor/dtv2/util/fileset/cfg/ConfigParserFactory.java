/*
 * Builds an XmlConfigParser, which loads the file at once, and gives it a new SessionManager that
 * already lists that file, so includes leading back to it are skipped. The Properties overload
 * wraps them in a Maco.
 */
package com.galvedor.dtv2.util.fileset.cfg;

import com.galvedor.dtv2.util.maco.Maco;

import java.io.File;
import java.util.Properties;

public class ConfigParserFactory {
	
	public static ConfigParser createConfigParser(String cfg)throws Exception{
		XmlConfigParser p = new XmlConfigParser(cfg);
		return init(p, cfg);
	}
	
	public static XmlConfigParser init(XmlConfigParser p,String cfg){
		SessionManager x = new SessionManager();
		x.addIncludes(new File(cfg));
		p.setManagers(x);
		return p;
	}
	
	public static ConfigParser createConfigParser(String cfg,Properties prop)throws Exception{
		XmlConfigParser p = new XmlConfigParser(cfg,new Maco(prop));
		return init(p, cfg);
	}

}
