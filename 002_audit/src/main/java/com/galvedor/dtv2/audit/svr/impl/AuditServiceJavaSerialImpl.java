package com.galvedor.dtv2.audit.svr.impl;

import com.galvedor.dtv2.audit.store.AuditStoreWrapper;
import com.galvedor.dtv2.audit.svr.AuditService;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.regex.Pattern;

public class AuditServiceJavaSerialImpl implements AuditService {

	AuditStoreWrapper store;

	/**
	 * What the clients send: a list of the log beans of store.simple.dao and the types of their
	 * fields, with the arrays and the serial form (CollSer) that the JDK's own lists are made of.
	 * A stream naming any other class is refused before that class is loaded.
	 */
	static final String LOG_CLASS = "java\\.util\\.(\\w+\\$)?\\w*List|java\\.util\\.(Vector|Date|CollSer)"
			+ "|java\\.lang\\.(Number|Long)|com\\.galvedor\\.dtv2\\.audit\\.store\\.simple\\.dao\\.\\w+";
	/**
	 * Arrays of the allowed classes, or of Object, are accepted too, using the "[L...;" form of
	 * serialized class names. matches() requires the whole name to fit.
	 */
	static final Pattern LOG_CLASSES = Pattern.compile(LOG_CLASS + "|\\[L(" + LOG_CLASS + "|java\\.lang\\.Object);");
	
	public AuditStoreWrapper getStore() {
		return store;
	}

	public void setStore(AuditStoreWrapper store) {
		this.store = store;
	}

	public void process(InputStream data) throws ModuleException {
		
		Object obj = null;
		try {
			ObjectInputStream in = new ObjectInputStream(data) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// This runs for every class descriptor in the stream, including field types,
					// before the class is loaded. A log bean field of a new type needs LOG_CLASS
					// extended, or every stream carrying it is refused.
					if (!LOG_CLASSES.matcher(desc.getName()).matches())
						throw new InvalidClassException(desc.getName(), "not an audit log");
					return super.resolveClass(desc);
				}
			};
			// Only one object is read; anything after it in the stream is ignored.
			obj = in.readObject();
		} catch (Exception e) {
			throw new ModuleException(ErrorMessage.ERROR_AUDIT_SERVER_CREATE_BEAN, e);
		}
		
		if(obj != null)
			store.save(obj);
	}
}
