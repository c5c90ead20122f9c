/*
 * No-op base for Sessionable: get always returns null and set ignores its input.
 */
package com.galvedor.dtv2.util.session;

/**
 * 抽象基类。
 */
public abstract class AbstractSessionable implements Sessionable {
	public Object get(String name) {
		return null;
	}
	public void set(String name, Object value) {
	}
}
