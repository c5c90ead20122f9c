/*
 * Stores a business log locally by handing it, wrapped in a one-element list, to the configured
 * AuditStore.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class BusinessLogLocalClient {
	AuditStore store;
	
	/**
	 * The asyn flag is ignored and the save runs on the caller's thread; setStore must be called
	 * first because store starts as null.
	 */
	public String audit1(boolean asyn,
			BusinessLog log
	)
			throws IOException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, SAXException,
			TcpException {
		List l = new ArrayList();
		l.add(log);
		store.save(l);
		return null;
	}

	public AuditStore getStore() {
		return store;
	}

	public void setStore(AuditStore store) {
		this.store = store;
	}
	
	
	
}
