/*
 * A business log bean with three extra string fields and a formatter that renders another log's
 * fields as semicolon-terminated key=value pairs.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import java.text.SimpleDateFormat;

public class BusinessLog extends AbstractBusinessLog
{
   private static final long serialVersionUID = 231242342343441l;

   public BusinessLog()
   {
      super();
   }
   /**
    * Plain fields; the setters below store their values as given, null included.
    */
   String fpKey;
   String reseverd;
   String auditType;

   public String getFpKey()
   {
      return fpKey;
   }

   public void setFpKey(String fpKey)
   {
      this.fpKey = fpKey;
   }

   public String getReseverd()
   {
      return reseverd;
   }

   public void setReseverd(String reseverd)
   {
      this.reseverd = reseverd;
   }

   public String getAuditType()
   {
      return auditType;
   }

   public void setAuditType(String auditType)
   {
      this.auditType = auditType;
   }

   /**
    * Formats the argument bu, not this object, and overloads rather than overrides
    * Object.toString(). Fields are appended in a fixed order, each only when non-null, except
    * dbOpRes, which is always written. fpKey, reseverd and auditType are never included. Example:
    * with only sessionId "s1" and userName "u1" set and dbOpRes giving 0, the result is
    * "sessinId=s1;userName=u1;dbOpRes=0;".
    */
   public String toString(BusinessLog bu)
   {
      StringBuffer sb = new StringBuffer();
      if (bu.getSessionId() != null)
      {
         sb.append("sessinId=").append(bu.getSessionId()).append(";");
      }
      if (bu.getUserSn() != null)
      {
         sb.append("userSn=").append(bu.getUserSn()).append(";");
      }
      if (bu.getUserName() != null)
      {
         sb.append("userName=").append(bu.getUserName()).append(";");
      }
      if (bu.getSysId() != null)
      {
         sb.append("sysId=").append(bu.getSysId()).append(";");
      }
      if (bu.getGroupId() != null)
      {
         sb.append("groupId=").append(bu.getGroupId()).append(";");
      }
      if (bu.getStateCode() != null)
      {
         sb.append("stateCode=").append(bu.getStateCode()).append(";");
      }
      if (bu.getClientIp() != null)
      {
         sb.append("clientIp=").append(bu.getClientIp()).append(";");
      }
      if (bu.getDbOpTime() != null )
      {
         // A new SimpleDateFormat per call avoids sharing formatter state, since SimpleDateFormat
         // is not thread-safe. The time is written in the JVM's default time zone.
         SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         sb.append("dbOptime=").append(tempDate.format(bu.getDbOpTime())).append(";");
      }
       sb.append("dbOpRes=").append(bu.getDbOpRes()).append(";");
      if (bu.getDbOpDesc() != null)
      {
         sb.append("dbOpDesc=").append(bu.getDbOpDesc()).append(";");
      }
      if (bu.getDbName() != null)
      {
         sb.append("dbName=").append(bu.getDbName()).append(";");
      }
      if (bu.getTableId() != null)
      {
         sb.append("tableId=").append(bu.getTableId()).append(";");
      }
      if (bu.getFieldId() != null)
      {
         sb.append("fieldId=").append(bu.getFieldId()).append(";");
      }
      if (bu.getDbOperate() != null)
      {
         sb.append("dbOperate=").append(bu.getDbOperate()).append(";");
      }
      if (bu.getVales() != null)
      {
         sb.append("values=").append(bu.getVales()).append(";");
      }
      if (bu.getCondition() != null)
      {
         sb.append("condition=").append(bu.getCondition()).append(";");
      }
      if (bu.getSqlSentence() != null)
      {
         sb.append("sqlSentence=").append(bu.getSqlSentence()).append(";");
      }
      if (bu.getOpType() != null)
      {
         sb.append("opType=").append(bu.getOpType()).append(";");
      }
      // Tests the field userId directly but appends the getter's value.
      if (bu.userId != null)
      {
         sb.append("userId=").append(bu.getUserId()).append(";");
      }
      return sb.toString();
   }
}
