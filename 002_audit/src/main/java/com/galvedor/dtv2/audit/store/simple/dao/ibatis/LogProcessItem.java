/*
 * Plain bean that pairs a class name with an SQL command string, exposed only through getters and
 * setters.
 */
package com.galvedor.dtv2.audit.store.simple.dao.ibatis;

public class LogProcessItem {
	String className;
	String sqlCmd;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getSqlCmd() {
		return sqlCmd;
	}

	public void setSqlCmd(String sqlCmd) {
		this.sqlCmd = sqlCmd;
	}

}
