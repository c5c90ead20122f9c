/*
 * Contract for a store of session attributes that are read, written and removed by string key.
 */
package com.galvedor.dtv2.util.session;

/**
 * 可以管理会话
 */
public interface Sessionable {
	Object get(String name);
	
	void set(String name,Object value);

    void remove(String name);
}
