/*
 * Extends BusinessLog with a verify field and overrides the argument-based formatter with its own
 * output.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

public class BusinessLog1 extends BusinessLog
{

   private static final long serialVersionUID = 1L;
   String verify;

   public String getVerify()
   {
      return verify;
   }

   public void setVerify(String verify)
   {
      this.verify = verify;
   }
  /**
   * Output differs from BusinessLog's. dbOpTime is appended in the value's own string form instead
   * of the yyyy-MM-dd HH:mm:ss pattern, and the field id and values entries are labelled filedId
   * and value. Like the parent, it formats bu rather than this, and it leaves out verify, fpKey,
   * reseverd and auditType.
   */
  public String toString(BusinessLog bu) {
      StringBuffer sb = new StringBuffer();
      if (bu.getSessionId() != null) {
         sb.append("sessinId=").append(bu.getSessionId()).append(";");
      }
      if (bu.getUserSn() != null) {
         sb.append("userSn=").append(bu.getUserSn()).append(";");
      }
      if (bu.getUserName() != null) {
         sb.append("userName=").append(bu.getUserName()).append(";");
      }
      if (bu.getSysId() != null) {
         sb.append("sysId=").append(bu.getSysId()).append(";");
      }
      if (bu.getGroupId() != null) {
         sb.append("groupId=").append(bu.getGroupId()).append(";");
      }
      if (bu.getStateCode() != null) {
         sb.append("stateCode=").append(bu.getStateCode()).append(";");
      }
      if (bu.getClientIp() != null) {
         sb.append("clientIp=").append(bu.getClientIp()).append(";");
      }
      if (bu.getDbOpTime() != null) {
         sb.append("dbOptime=").append(bu.getDbOpTime()).append(";");
      }
       // Written without a null check, so a dbOpRes entry appears in every result.
       sb.append("dbOpRes=").append(bu.getDbOpRes()).append(";");
      if (bu.getDbOpDesc() != null) {
         sb.append("dbOpDesc=").append(bu.getDbOpDesc()).append(";");
      }
      if (bu.getDbName() != null) {
         sb.append("dbName=").append(bu.getDbName()).append(";");
      }
      if (bu.getTableId() != null) {
         sb.append("tableId=").append(bu.getTableId()).append(";");
      }
      if (bu.getFieldId() != null) {
         sb.append("filedId=").append(bu.getFieldId()).append(";");
      }
      if (bu.getDbOperate() != null) {
         sb.append("dbOperate=").append(bu.getDbOperate()).append(";");
      }
      if (bu.getVales() != null) {
         sb.append("value=").append(bu.getVales()).append(";");
      }
      if (bu.getCondition() != null) {
         sb.append("condition=").append(bu.getCondition()).append(";");
      }
      if (bu.getSqlSentence() != null) {
         sb.append("sqlSentence=").append(bu.getSqlSentence()).append(";");
      }
      if (bu.getOpType() != null) {
         sb.append("opType=").append(bu.getOpType()).append(";");
      }
      // Null check on the field, value from the getter, as in the parent.
      if (bu.userId != null) {
         sb.append("userId=").append(bu.getUserId()).append(";");
      }

      return sb.toString();
   }
}
