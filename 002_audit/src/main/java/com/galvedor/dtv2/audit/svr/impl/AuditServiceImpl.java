/*
 * Turns an incoming stream into a bean with the injected BeanCreator and passes any non-null
 * result to the injected AuditStoreWrapper. Both collaborators must be set before process is
 * called. Only errors from bean creation are wrapped in a ModuleException; save is called outside
 * that try.
 */
package com.galvedor.dtv2.audit.svr.impl;

import com.galvedor.dtv2.audit.store.AuditStoreWrapper;
import com.galvedor.dtv2.audit.svr.AuditService;
import com.galvedor.dtv2.audit.xmlbean.reditor.BeanCreator;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.InputStream;

public class AuditServiceImpl implements AuditService {
	BeanCreator beanCreator;
	AuditStoreWrapper store;
	
	public BeanCreator getBeanCreator() {
		return beanCreator;
	}

	public void setBeanCreator(BeanCreator beanCreator) {
		this.beanCreator = beanCreator;
	}

	public AuditStoreWrapper getStore() {
		return store;
	}

	public void setStore(AuditStoreWrapper store) {
		this.store = store;
	}

	public void process(InputStream data) throws ModuleException {
		
		Object obj = null;
		try {
			obj = beanCreator.createBean(data);
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_AUDIT_SERVER_CREATE_BEAN, e);
		}
		
		// A null bean is skipped without any error.
		if(obj != null)
			store.save(obj);
	}
}
