/*
 * Holds one business audit record as a mutable bean with no logic: every field is private and is
 * read or written only through its matching getter and setter, each of which returns or assigns
 * the field unchanged. The fields fall into two groups. One group's names carry the i_ prefix, and
 * the other is named with op and related words, each with its own description. Nothing in the
 * class links the two groups or copies values between them. Primitive fields start at 0 and object
 * fields at null until a setter runs, so a reader cannot tell a value set to 0 from one never set.
 */
package com.galvedor.dtv2.audit.cli.nsfc;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * at its default value.
 */
public class BusinessAuditLog {
	private String		i_USERSN;
	private String		i_SYSID;
	private String		i_DBNAME;
	private String		i_TABLEID;
	private String		i_FIELDID;
	private String		i_DBOPERATE;
	private String		i_VALES;
	private String		i_CONDITION;
	private String		i_DBOPDESC;	
	private String		i_SQLSENTENCE;
	private int		    i_DBOPRES;
	/**
	 * Date is mutable and setI_DBOPTIME stores the caller's reference as given, so later changes
	 * to that Date object show through getI_DBOPTIME; the same holds for opDate and setOpDate.
	 */
	private Date		i_DBOPTIME;
	private String		i_STATECODE;
	private String		i_CLIENTIP;
	/**
	 * Declared long, while opType in the second group is an int, so moving a value from this field
	 * into opType needs an explicit narrowing cast.
	 */
	private long		i_OPTYPE;
	private String		i_SESSIONID;		
	private String		i_USERNAME;
	private String		i_GROUPID;
	private int			i_DEVICETYPE;
	
	private String	    i_AUDITTYPE;  //审计资源类型
	private String	    i_RESOURCE_IDF;  //操作资源标名
	
	private String	    sessionID;   //审计令牌ID
	private String	    business;   //业务标识
	/**
	 * A boxed Long, unlike the primitive fields around it, so it can stay null when no operator ID
	 * was set; unboxing that null into a long would throw NullPointerException.
	 */
	private Long	    opUserID;   //操作人ID
	private String	    opUserName;   //操作人名字
	/**
	 * An int, so it reads as 0 rather than null when no code has been assigned.
	 */
	private int	        province;   //所属地市编号
	private Date	    opDate;   //操作时间
	private String	    opAddress;   //操作地址
	private String	    opTarget;   //操作目标描述
	private int         opType;   //操作类型
	private int	        opResult;   //操作结果
	private String	    opDescription;   //操作详细描述
	private String	    opNote;   //备注			
	
	public int getI_DEVICETYPE() {
		return i_DEVICETYPE;
	}
	public void setI_DEVICETYPE(int i_devicetype) {
		i_DEVICETYPE = i_devicetype;
	}
	public String getI_GROUPID() {
		return i_GROUPID;
	}
	public void setI_GROUPID(String i_groupid) {
		i_GROUPID = i_groupid;
	}
	public String getI_USERNAME() {
		return i_USERNAME;
	}
	public void setI_USERNAME(String i_username) {
		i_USERNAME = i_username;
	}
	public String getI_CLIENTIP() {
		return i_CLIENTIP;
	}
	public void setI_CLIENTIP(String i_clientip) {
		i_CLIENTIP = i_clientip;
	}
	public String getI_CONDITION() {
		return i_CONDITION;
	}
	public void setI_CONDITION(String i_condition) {
		i_CONDITION = i_condition;
	}
	public String getI_DBNAME() {
		return i_DBNAME;
	}
	public void setI_DBNAME(String i_dbname) {
		i_DBNAME = i_dbname;
	}
	public String getI_DBOPDESC() {
		return i_DBOPDESC;
	}
	public void setI_DBOPDESC(String i_dbopdesc) {
		i_DBOPDESC = i_dbopdesc;
	}
	public String getI_DBOPERATE() {
		return i_DBOPERATE;
	}
	public void setI_DBOPERATE(String i_dboperate) {
		i_DBOPERATE = i_dboperate;
	}
	public int getI_DBOPRES() {
		return i_DBOPRES;
	}
	public void setI_DBOPRES(int i_dbopres) {
		i_DBOPRES = i_dbopres;
	}
	public Date getI_DBOPTIME() {
		return i_DBOPTIME;
	}
	public void setI_DBOPTIME(Date i_dboptime) {
		i_DBOPTIME = i_dboptime;
	}
	public String getI_FIELDID() {
		return i_FIELDID;
	}
	public void setI_FIELDID(String i_fieldid) {
		i_FIELDID = i_fieldid;
	}
	public long getI_OPTYPE() {
		return i_OPTYPE;
	}
	public void setI_OPTYPE(long i_optype) {
		i_OPTYPE = i_optype;
	}
	public String getI_SESSIONID() {
		return i_SESSIONID;
	}
	public void setI_SESSIONID(String i_sessionid) {
		i_SESSIONID = i_sessionid;
	}
	public String getI_SQLSENTENCE() {
		return i_SQLSENTENCE;
	}
	public void setI_SQLSENTENCE(String i_sqlsentence) {
		i_SQLSENTENCE = i_sqlsentence;
	}
	public String getI_STATECODE() {
		return i_STATECODE;
	}
	public void setI_STATECODE(String i_statecode) {
		i_STATECODE = i_statecode;
	}
	public String getI_SYSID() {
		return i_SYSID;
	}
	public void setI_SYSID(String i_sysid) {
		i_SYSID = i_sysid;
	}
	public String getI_TABLEID() {
		return i_TABLEID;
	}
	public void setI_TABLEID(String i_tableid) {
		i_TABLEID = i_tableid;
	}
	public String getI_USERSN() {
		return i_USERSN;
	}
	public void setI_USERSN(String i_usersn) {
		i_USERSN = i_usersn;
	}
	public String getI_VALES() {
		return i_VALES;
	}
	public void setI_VALES(String i_vales) {
		i_VALES = i_vales;
	}
	public String getSessionID() {
		return sessionID;
	}
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
	public String getBusiness() {
		return business;
	}
	public void setBusiness(String business) {
		this.business = business;
	}
	public Long getOpUserID() {
		return opUserID;
	}
	public void setOpUserID(Long opUserID) {
		this.opUserID = opUserID;
	}
	public String getOpUserName() {
		return opUserName;
	}
	public void setOpUserName(String opUserName) {
		this.opUserName = opUserName;
	}
	public int getProvince() {
		return province;
	}
	public void setProvince(int province) {
		this.province = province;
	}
	public Date getOpDate() {
		return opDate;
	}
	public void setOpDate(Date opDate) {
		this.opDate = opDate;
	}
	public String getOpAddress() {
		return opAddress;
	}
	public void setOpAddress(String opAddress) {
		this.opAddress = opAddress;
	}
	public String getOpTarget() {
		return opTarget;
	}
	public void setOpTarget(String opTarget) {
		this.opTarget = opTarget;
	}
	public int getOpType() {
		return opType;
	}
	public void setOpType(int opType) {
		this.opType = opType;
	}
	public int getOpResult() {
		return opResult;
	}
	public void setOpResult(int opResult) {
		this.opResult = opResult;
	}
	public String getOpDescription() {
		return opDescription;
	}
	public void setOpDescription(String opDescription) {
		this.opDescription = opDescription;
	}
	public String getOpNote() {
		return opNote;
	}
	public void setOpNote(String opNote) {
		this.opNote = opNote;
	}
	public String getI_AUDITTYPE() {
		return i_AUDITTYPE;
	}
	/**
	 * Here the parameter has the same name as the field, hence the explicit this; the older
	 * setters above avoid that by using lowercased parameter names.
	 */
	public void setI_AUDITTYPE(String i_AUDITTYPE) {
		this.i_AUDITTYPE = i_AUDITTYPE;
	}
	public String getI_RESOURCE_IDF() {
		return i_RESOURCE_IDF;
	}
	public void setI_RESOURCE_IDF(String i_RESOURCE_IDF) {
		this.i_RESOURCE_IDF = i_RESOURCE_IDF;
	}

}
