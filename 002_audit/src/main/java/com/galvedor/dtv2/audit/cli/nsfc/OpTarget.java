/*
 * Plain bean describing one operation target by ID, name and description, tagged with an audit ID.
 * The fields have package access, so classes in this package can read them directly as well as
 * through the accessors.
 */
package com.galvedor.dtv2.audit.cli.nsfc;

public class OpTarget {
	
	String opTargetId;    //目标项编号
	String opTargetName;  //目标项名称
	String opTargetDesc;    //目标项描述信息

    String auditId;        //属性项对应的auditId
	public String getAuditId() {
		return auditId;
	}
	public void setAuditId(String auditId) {
		this.auditId = auditId;
	}
	public String getOpTargetDesc() {
		return opTargetDesc;
	}
	public void setOpTargetDesc(String opTargetDesc) {
		this.opTargetDesc = opTargetDesc;
	}
	public String getOpTargetId() {
		return opTargetId;
	}
	public void setOpTargetId(String opTargetId) {
		this.opTargetId = opTargetId;
	}
	public String getOpTargetName() {
		return opTargetName;
	}
	public void setOpTargetName(String opTargetName) {
		this.opTargetName = opTargetName;
	}
}
