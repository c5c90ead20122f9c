/*
 * A network module that answers service-location queries. process dispatches on the command code,
 * and each handler decodes the request body with XmlInput into a service name, asks the configured
 * DispService for its XUrl, and encodes the reply. loadConfig must run before any query because it
 * builds dispService from a Spring bean definition file and calls its init; until then the field
 * is null. Command 29000 replies in the XmlOutput packet form, while 29001 replies with the URL's
 * plain text.
 */
package com.galvedor.dtv2.disp;

import com.galvedor.dtv2.disp.serial.XmlInput;
import com.galvedor.dtv2.disp.serial.XmlOutput;
import com.galvedor.dtv2.util.XBeanFactory;
import com.galvedor.dtv2.util.XSpringBeanFactory;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.tcpmod.module.CMD_PAIR;
import com.galvedor.tcpmod.module.ModuleNetServiceAdapter3;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.UnsupportedEncodingException;

public class ModuleDisp extends ModuleNetServiceAdapter3 {
	static CMD_PAIR[] CMD_PAIRS = {
		new CMD_PAIR(Cmd.CMD_QUERY_SERVICE_URL,"","",""),
		new CMD_PAIR(Cmd.CMD_QUERY_SERVICE_URL2,"","","")
	};
	
	@Override
	public CMD_PAIR[] getCmdPair() {
		return CMD_PAIRS;
	}

	public void loadConfig(String config) throws ModuleException {
		XBeanFactory b = new XSpringBeanFactory(config);
		dispService =(DispService) b.getBean("dispService");
		dispService.init();
	}
	
	/**
	 * Both handlers share this lookup. Failures to parse the request or to read the name map to
	 * ERROR_INVAILD_DATA, and lookup errors are wrapped as they are. A null result becomes
	 * ERROR_NO_FOUND, so callers never receive null.
	 */
	public XUrl getQueryServiceUrl(byte[] data) throws ModuleException {
		String name=null;
		XmlInput x = null;
		try {
			x = new XmlInput(data);
		} catch (ParserXmlException e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA, e);
		}
		XUrl url = null;
		try {
			name = x.getSerivceName();
		} catch (ParserXmlException e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA, e);
		}
		try {
			url = dispService.getServiceLocation(name);
		} catch (ErrorException e) {
			throw new ModuleException(e);
		}
		if(url==null){
			throw new ModuleException(ErrorMessage.ERROR_NO_FOUND,"没有找到　Services "+name);
		}
		return url;
	}
	
	public byte[] processQueryServiceUrl(byte[] data) throws ModuleException{
		XUrl url = getQueryServiceUrl(data);
		try {
			return XmlOutput.packetByteArray(url);
		} catch (UnsupportedEncodingException e) {
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA,e);
		}
	}
	public byte[] processQueryServiceUrl2(byte[] data) throws ModuleException{
		XUrl url = getQueryServiceUrl(data);
		return url.toString().getBytes();
	}
	

	@Override
	public byte[] process(Object handle, int cmd, byte[] data)
			throws ModuleException {
		if(cmd == Cmd.CMD_QUERY_SERVICE_URL){
			return processQueryServiceUrl(data);
		}else if(cmd == Cmd.CMD_QUERY_SERVICE_URL2){
			return processQueryServiceUrl2(data);
		}else{
			// Any other code fails the request instead of being ignored.
			throw new ModuleException(ErrorMessage.ERROR_INVAILD_DATA,"不支持的命令 "+cmd);
		}
	}
	DispService dispService = null;

}
