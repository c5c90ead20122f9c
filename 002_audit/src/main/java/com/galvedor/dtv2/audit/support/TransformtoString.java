/*
 * Builds the MD5 check value for a BusinessLog. Its fields are concatenated in a fixed order with
 * no separators, null fields are skipped, and the result is hashed with CyptoHelp.getMD5ofStr.
 * LogDaoImpl appends this value after a "$" in fpKey. Changing the field order, the date pattern
 * or the set of fields changes every hash, so values stored earlier would no longer reproduce.
 */
package com.galvedor.dtv2.audit.support;

import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;

import java.text.SimpleDateFormat;

public class TransformtoString {

	public static String md5Encrypt(BusinessLog bu) {
		StringBuffer sb = new StringBuffer();
		if(bu.getDbOpTime() !=null) {
			// The time is formatted to whole seconds, so two times that differ only in
			// milliseconds give the same input.
			SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(tempDate.format(bu.getDbOpTime())); //$NON-NLS-1$
		} 
		if(bu.getSessionId() != null) {
			sb.append(bu.getSessionId());
		} 
		if(bu.getUserSn() != null) {
			sb.append(bu.getUserSn());
		}  
		if(bu.getUserName() != null) {
			sb.append(bu.getUserName());
		} 
		if(bu.getSysId() != null) {
			sb.append(bu.getSysId());
		} 
		if(bu.getGroupId() != null) {
			sb.append(bu.getGroupId());
		}  
		if(bu.getStateCode() != null) {
			sb.append(bu.getStateCode());
		}
		if(bu.getClientIp() != null) {
			sb.append(bu.getClientIp());
		}
		// This field is appended without a null check, so a null reference would add the four
		// letters null to the hashed text.
		sb.append(bu.getDbOpRes());  
		if(bu.getDbOpDesc() != null) {
			sb.append(bu.getDbOpDesc());
		}  
		if(bu.getDbName() != null) {
			sb.append(bu.getDbName());
		} 
		if(bu.getTableId() != null) {
			sb.append(bu.getTableId());
		} 
		if(bu.getFieldId() != null) {
			sb.append(bu.getFieldId());
		} 
		if(bu.getDbOperate() != null) {
			sb.append(bu.getDbOperate());
		} 
		if(bu.getVales() != null) {
			sb.append(bu.getVales());
		} 
		if(bu.getCondition() != null) {
			sb.append(bu.getCondition());
		} 
		if(bu.getSqlSentence() != null) {
			sb.append(bu.getSqlSentence());
		} 
		if(bu.getOpType() != null) {
			sb.append(bu.getOpType());
		} 
		if(bu.getUserId() != null) {
			sb.append(bu.getUserId());
		} 
		
		return CyptoHelp.getMD5ofStr(sb.toString());
	}

	
}
