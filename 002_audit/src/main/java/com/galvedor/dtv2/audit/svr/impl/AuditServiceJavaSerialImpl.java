package com.galvedor.dtv2.audit.svr.impl;

import com.galvedor.dtv2.audit.store.AuditStoreWrapper;
import com.galvedor.dtv2.audit.svr.AuditService;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.InputStream;
import java.io.ObjectInputStream;

public class AuditServiceJavaSerialImpl implements AuditService {

	AuditStoreWrapper store;
	
	public AuditStoreWrapper getStore() {
		return store;
	}

	public void setStore(AuditStoreWrapper store) {
		this.store = store;
	}

	public void process(InputStream data) throws ModuleException {
		
		Object obj = null;
		try {
			ObjectInputStream in = new ObjectInputStream(data);
			obj = in.readObject();
		} catch (Exception e) {
			throw new ModuleException(-670003, e);
		}
		
		if(obj != null)
			store.save(obj);
	}
}
