/*
 * Abstract Log subtype carrying the fields of one database operation record: session, user and
 * client fields, database location fields, and operation details such as values, condition, SQL
 * text, result, time and type. It holds no logic; each getter returns what its setter stored, and
 * the fields are package-private, so classes in this package reach them directly.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import java.util.Date;

/**
 * The fields of a business (database operation) audit record.
 */
public abstract class AbstractBusinessLog extends Log
{
   /**
    * A fixed serialVersionUID keeps serialized records readable across recompiles while the fields
    * stay compatible.
    */
   private static final long serialVersionUID = 1L;

   String sessionId;
   String userSn;
   String userName;
   String sysId;
   String groupId;
   String stateCode;
   String clientIp;
   /**
    * Stored by reference; neither the setter nor the getter copies the Date, so changing it
    * afterwards changes the record.
    */
   Date dbOpTime;
   /**
    * A primitive, so it reads 0 until set, unlike the Long fields.
    */
   int dbOpRes;
   String dbOpDesc;
   String dbName;
   String tableId;
   String fieldId;
   String dbOperate;
   /**
    * Its accessors are getVales and setVales, so reflection-based tools see the property as vales.
    */
   String vales;
   String condition;
   String sqlSentence;
   /**
    * Like userId, a Long that stays null until set.
    */
   Long opType;
   Long userId;

   public String getSessionId()
   {
      return sessionId;
   }

   public void setSessionId(String sessionId)
   {
      this.sessionId = sessionId;
   }

   public String getUserSn()
   {
      return userSn;
   }

   public void setUserSn(String userSn)
   {
      this.userSn = userSn;
   }

   public String getUserName()
   {
      return userName;
   }

   public void setUserName(String userName)
   {
      this.userName = userName;
   }

   public String getSysId()
   {
      return sysId;
   }

   public void setSysId(String sysId)
   {
      this.sysId = sysId;
   }

   public String getGroupId()
   {
      return groupId;
   }

   public void setGroupId(String groupId)
   {
      this.groupId = groupId;
   }

   public String getStateCode()
   {
      return stateCode;
   }

   public void setStateCode(String stateCode)
   {
      this.stateCode = stateCode;
   }

   public String getClientIp()
   {
      return clientIp;
   }

   public void setClientIp(String clientIp)
   {
      this.clientIp = clientIp;
   }

   public Date getDbOpTime()
   {
      return dbOpTime;
   }

   public void setDbOpTime(Date dbOpTime)
   {
      this.dbOpTime = dbOpTime;
   }

   public int getDbOpRes()
   {
      return dbOpRes;
   }

   /**
    * No range is enforced; any int is stored as given.
    */
   public void setDbOpRes(int dbOpRes)
   {
      this.dbOpRes = dbOpRes;
   }

   public String getDbOpDesc()
   {
      return dbOpDesc;
   }

   public void setDbOpDesc(String dbOpDesc)
   {
      this.dbOpDesc = dbOpDesc;
   }

   public String getDbName()
   {
      return dbName;
   }

   public void setDbName(String dbName)
   {
      this.dbName = dbName;
   }

   public String getTableId()
   {
      return tableId;
   }

   public void setTableId(String tableId)
   {
      this.tableId = tableId;
   }

   public String getFieldId()
   {
      return fieldId;
   }

   public void setFieldId(String fieldId)
   {
      this.fieldId = fieldId;
   }

   public String getDbOperate()
   {
      return dbOperate;
   }

   public void setDbOperate(String dbOperate)
   {
      this.dbOperate = dbOperate;
   }

   public String getVales()
   {
      return vales;
   }

   public void setVales(String vales)
   {
      this.vales = vales;
   }

   public String getCondition()
   {
      return condition;
   }

   public void setCondition(String condition)
   {
      this.condition = condition;
   }

   public String getSqlSentence()
   {
      return sqlSentence;
   }

   /**
    * The SQL text is stored as given; nothing here parses or checks it.
    */
   public void setSqlSentence(String sqlSentence)
   {
      this.sqlSentence = sqlSentence;
   }

   public Long getOpType()
   {
      return opType;
   }

   public void setOpType(Long opType)
   {
      this.opType = opType;
   }

   public Long getUserId()
   {
      return userId;
   }

   public void setUserId(Long userId)
   {
      this.userId = userId;
   }
}
