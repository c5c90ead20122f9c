/*
 * Holds twelve login record values, each with a getter and a setter that assign directly. Unlike
 * the other log beans here, no setter replaces null, so the strings and the date stay null until
 * set and can be set back to null.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import java.util.Date;

public class LoginLog extends Log
{

   private static final long serialVersionUID = 553123444l;
   public LoginLog()
   {
      super();

   }
   /**
    * The three numeric fields start at 0, so a reader cannot tell an unset value from a real 0.
    */
   long i_PROVINCE;
   String i_BUSINESSCODE;
   String i_BUSINESSNAME;
   long i_OPUSERID;
   String i_OPUSERNAME;
   Date i_OPDATE;
   String i_USERACCOUNT;
   String i_OPADDRESS;
   int i_OPRESULT;
   String i_OPDESC;
   String i_OPNOTE;
   String i_SESSIONID;

   public String getI_BUSINESSCODE()
   {
      return i_BUSINESSCODE;
   }

   /**
    * JavaBeans introspection derives the property name i_BUSINESSCODE from this getter and setter
    * pair, the same spelling as the field.
    */
   public void setI_BUSINESSCODE(String i_businesscode)
   {
      i_BUSINESSCODE = i_businesscode;
   }

   public String getI_BUSINESSNAME()
   {
      return i_BUSINESSNAME;
   }

   public void setI_BUSINESSNAME(String i_businessname)
   {
      i_BUSINESSNAME = i_businessname;
   }

   public String getI_OPADDRESS()
   {
      return i_OPADDRESS;
   }

   public void setI_OPADDRESS(String i_opaddress)
   {
      i_OPADDRESS = i_opaddress;
   }

   public Date getI_OPDATE()
   {
      return i_OPDATE;
   }

   /**
    * Keeps the caller's Date object itself, so later changes made through the caller's reference
    * show up here.
    */
   public void setI_OPDATE(Date i_opdate)
   {
      i_OPDATE = i_opdate;
   }

   public String getI_OPDESC()
   {
      return i_OPDESC;
   }

   public void setI_OPDESC(String i_opdesc)
   {
      i_OPDESC = i_opdesc;
   }

   public String getI_OPNOTE()
   {
      return i_OPNOTE;
   }

   public void setI_OPNOTE(String i_opnote)
   {
      i_OPNOTE = i_opnote;
   }

   public int getI_OPRESULT()
   {
      return i_OPRESULT;
   }

   public void setI_OPRESULT(int i_opresult)
   {
      i_OPRESULT = i_opresult;
   }

   public long getI_OPUSERID()
   {
      return i_OPUSERID;
   }

   public void setI_OPUSERID(long i_opuserid)
   {
      i_OPUSERID = i_opuserid;
   }

   public String getI_OPUSERNAME()
   {
      return i_OPUSERNAME;
   }

   public void setI_OPUSERNAME(String i_opusername)
   {
      i_OPUSERNAME = i_opusername;
   }

   public long getI_PROVINCE()
   {
      return i_PROVINCE;
   }

   public void setI_PROVINCE(long i_province)
   {
      i_PROVINCE = i_province;
   }

   public String getI_SESSIONID()
   {
      return i_SESSIONID;
   }

   public void setI_SESSIONID(String i_sessionid)
   {
      i_SESSIONID = i_sessionid;
   }

   public String getI_USERACCOUNT()
   {
      return i_USERACCOUNT;
   }

   public void setI_USERACCOUNT(String i_useraccount)
   {
      i_USERACCOUNT = i_useraccount;
   }

}
