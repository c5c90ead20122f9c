/*
 * A log bean naming a target by id, name and description. Those three setters store an empty
 * string for null, so after a set their getters never return null.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

public class BusinessTargetLog extends Log
{
   private static final long serialVersionUID = 133145664l;
   String targetId;
   String targetName;
   String targetDesc;
   String auditid;

   public BusinessTargetLog()
   {
      super();
   }

   public String getTargetDesc()
   {
      return targetDesc;
   }

   public void setTargetDesc(String targetDesc)
   {
      if (targetDesc == null)
      {
         this.targetDesc = "";
      }
      else
      {
         this.targetDesc = targetDesc;
      }
   }

   public String getTargetId()
   {
      return targetId;
   }

   public void setTargetId(String targetId)
   {
      if (targetId == null)
      {
         this.targetId = "";
      }
      else
      {
         this.targetId = targetId;
      }
   }

   public String getTargetName()
   {
      return targetName;
   }

   public void setTargetName(String targetName)
   {
      if (targetName == null)
      {
         this.targetName = "";
      }
      else
      {
         this.targetName = targetName;
      }
   }

   public String getAuditid()
   {
      return auditid;
   }

   /**
    * Unlike the target fields, auditid is stored as given, null included; every field stays null
    * until its setter is called.
    */
   public void setAuditid(String auditid)
   {
      this.auditid = auditid;
   }
}
