package com.galvedor.dtv2.audit.cli.nsfc;

import java.util.Date;

/**
 * 审计日志字段
 */
public class BusinessAudit {

	/**用户工号*/
	String i_USERSN;
	
	/**业务系统标识*/
	String i_SYSID;
	
	/**操作的数据库名*/
	String i_DBNAME;
	
	/**表名*/
	String i_TABLEID;
	
	/**字段名*/
	String i_FIELDID;
	
	/**操作数据库的类型*/
	String i_DBOPERATE;
	
	/**取值内容*/
	String i_VALES;
	
	/**取值条件*/
	String i_CONDITION;
	
	/**数据库操作描述*/
	String i_DBOPDESC; 
	
	/**SQL语句*/
	String i_SQLSENTENCE;
	
	/**数据库操作结果*/
	int i_DBOPRES;
	
	/**数据库操作时间*/
	Date i_DBOPTIME;
	
	/**用户所在的省份ID */
	String i_STATECODE;
	
	/**客户端所在机器的IP地址*/
	String i_CLIENTIP;
	
	/**操作类型*/
	long i_OPTYPE;
	
	/**会话ID*/
	String i_SESSIONID;
	
	/**终端设备类型 0：PC终端（默认） 1:移动终端 2:其它 */
	short i_DEVICETYPE;

	/**
	 * 终端设备类型 0：PC终端（默认） 1:移动终端 2:其它
	 * @return the i_DEVICETYPE
	 */
	public short getI_DEVICETYPE() {
		// Returns 0, the PC default, when never set, since a short field starts at zero.
		return i_DEVICETYPE;
	}

	/**
	 * 终端设备类型 0：PC终端（默认） 1:移动终端 2:其它
	 * @param i_devicetype the i_DEVICETYPE to set
	 */
	public void setI_DEVICETYPE(short i_devicetype) {
		// Any short is stored. Nothing limits it to 0, 1 or 2.
		i_DEVICETYPE = i_devicetype;
	}

	/**
	 * 客户端所在机器的IP地址
	 * @return the i_CLIENTIP
	 */
	public String getI_CLIENTIP() {
		// Null until set. String fields here are stored as given, untrimmed and unchecked.
		return i_CLIENTIP;
	}

	/**
	 * 客户端所在机器的IP地址
	 * @param i_clientip the i_CLIENTIP to set
	 */
	public void setI_CLIENTIP(String i_clientip) {
		i_CLIENTIP = i_clientip;
	}

	/**
	 * 取值条件
	 * @return the i_CONDITION
	 */
	public String getI_CONDITION() {
		return i_CONDITION;
	}

	/**
	 * 取值条件
	 * @param i_condition the i_CONDITION to set
	 */
	public void setI_CONDITION(String i_condition) {
		i_CONDITION = i_condition;
	}

	/**
	 * 操作的数据库名
	 * @return the i_DBNAME
	 */
	public String getI_DBNAME() {
		return i_DBNAME;
	}

	/**
	 * 操作的数据库名
	 * @param i_dbname the i_DBNAME to set
	 */
	public void setI_DBNAME(String i_dbname) {
		i_DBNAME = i_dbname;
	}

	/**
	 * 数据库操作描述
	 * @return the i_DBOPDESC
	 */
	public String getI_DBOPDESC() {
		return i_DBOPDESC;
	}

	/**
	 * 数据库操作描述
	 * @param i_dbopdesc the i_DBOPDESC to set
	 */
	public void setI_DBOPDESC(String i_dbopdesc) {
		i_DBOPDESC = i_dbopdesc;
	}

	/**
	 * 操作数据库的类型
	 * @return the i_DBOPERATE
	 */
	public String getI_DBOPERATE() {
		return i_DBOPERATE;
	}

	/**
	 * 操作数据库的类型
	 * @param i_dboperate the i_DBOPERATE to set
	 */
	public void setI_DBOPERATE(String i_dboperate) {
		i_DBOPERATE = i_dboperate;
	}

	/**
	 * 数据库操作结果
	 * @return the i_DBOPRES
	 */
	public int getI_DBOPRES() {
		// Returns 0 when never set, so an unset result looks the same as an explicit 0.
		return i_DBOPRES;
	}

	/**
	 * 数据库操作结果
	 * @param i_dbopres the i_DBOPRES to set
	 */
	public void setI_DBOPRES(int i_dbopres) {
		i_DBOPRES = i_dbopres;
	}

	/**
	 * 数据库操作时间
	 * @return the i_DBOPTIME
	 */
	public Date getI_DBOPTIME() {
		// Returns the stored reference itself, so changing it changes this object.
		return i_DBOPTIME;
	}

	/**
	 * 数据库操作时间
	 * @param i_dboptime the i_DBOPTIME to set
	 */
	public void setI_DBOPTIME(Date i_dboptime) {
		// Stores the caller's Date reference, so later changes to that Date show up here.
		i_DBOPTIME = i_dboptime;
	}

	/**
	 * 字段名
	 * @return the i_FIELDID
	 */
	public String getI_FIELDID() {
		return i_FIELDID;
	}

	/**
	 * 字段名
	 * @param i_fieldid the i_FIELDID to set
	 */
	public void setI_FIELDID(String i_fieldid) {
		i_FIELDID = i_fieldid;
	}

	/**
	 * 操作类型
	 * @return the i_OPTYPE
	 */
	public long getI_OPTYPE() {
		// Returns 0 when never set.
		return i_OPTYPE;
	}

	/**
	 * 操作类型
	 * @param i_optype the i_OPTYPE to set
	 */
	public void setI_OPTYPE(long i_optype) {
		// Any long is accepted. There is no check against known operation types.
		i_OPTYPE = i_optype;
	}

	/**
	 * 会话ID
	 * @return the i_SESSIONID
	 */
	public String getI_SESSIONID() {
		return i_SESSIONID;
	}

	/**
	 * 会话ID
	 * @param i_sessionid the i_SESSIONID to set
	 */
	public void setI_SESSIONID(String i_sessionid) {
		// Null means no session was set.
		i_SESSIONID = i_sessionid;
	}

	/**
	 * SQL语句
	 * @return the i_SQLSENTENCE
	 */
	public String getI_SQLSENTENCE() {
		return i_SQLSENTENCE;
	}

	/**
	 * SQL语句
	 * @param i_sqlsentence the i_SQLSENTENCE to set
	 */
	public void setI_SQLSENTENCE(String i_sqlsentence) {
		i_SQLSENTENCE = i_sqlsentence;
	}

	/**
	 * 用户所在的省份ID
	 * @return the i_STATECODE
	 */
	public String getI_STATECODE() {
		return i_STATECODE;
	}

	/**
	 * 用户所在的省份ID
	 * @param i_statecode the i_STATECODE to set
	 */
	public void setI_STATECODE(String i_statecode) {
		// Stored as given, so a leading zero is kept.
		i_STATECODE = i_statecode;
	}

	/**
	 * 业务系统标识
	 * @return the i_SYSID
	 */
	public String getI_SYSID() {
		return i_SYSID;
	}

	/**
	 * 业务系统标识
	 * @param i_sysid the i_SYSID to set
	 */
	public void setI_SYSID(String i_sysid) {
		i_SYSID = i_sysid;
	}

	/**
	 * 表名
	 * @return the i_TABLEID
	 */
	public String getI_TABLEID() {
		return i_TABLEID;
	}

	/**
	 * 表名
	 * @param i_tableid the i_TABLEID to set
	 */
	public void setI_TABLEID(String i_tableid) {
		i_TABLEID = i_tableid;
	}

	/**
	 * 用户工号
	 * @return the i_USERSN
	 */
	public String getI_USERSN() {
		return i_USERSN;
	}

	/**
	 * 用户工号
	 * @param i_usersn the i_USERSN to set
	 */
	public void setI_USERSN(String i_usersn) {
		i_USERSN = i_usersn;
	}

	/**
	 * 取值内容
	 * @return the i_VALES
	 */
	public String getI_VALES() {
		return i_VALES;
	}

	/**
	 * 取值内容
	 * @param i_vales the i_VALES to set
	 */
	public void setI_VALES(String i_vales) {
		i_VALES = i_vales;
	}
	
}
