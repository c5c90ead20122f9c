/*
 * An abstract log bean for business audit records with a user id, date, address, description,
 * result and result note, five reserve strings, an audit id and target text. Most setters
 * normalize null: a string becomes "" and the date becomes the current time. userid, result and
 * auditid pass through unchanged. The target text arrives either Base64-encoded through
 * setTargetInfo or as plain text through setRawTargetInfo, and both end in the same field.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import com.galvedor.utl.encoding.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 *这里大部分的方法都是辅助方法,主要作用与记录日志的属性时检查属性值
 *的数据有效性,比如一些null值只能记录为空值
 */
public abstract class CopyOfAbstractBusinessLog extends Log
{
   String business;
      long userid;
      Date date;
      String address;
      String desc;
      int result;
      String resultNote;
      String reserve1;
      String reserve2;
      String reserve3;
      String reserve4;
      String reserve5;
      String auditid;
      String targetInfo;

      public String getTargetInfo()
      {
         return targetInfo;
      }

      /**
       * Expects Base64 text whose decoded bytes are GBK-encoded, so getTargetInfo returns the
       * decoded string, not the input. The exception comes from the charset lookup in the String
       * constructor.
       */
      public void setTargetInfo(String targetInfo) throws UnsupportedEncodingException
      {

      byte []v = Base64.decode(targetInfo);
      this.targetInfo = new String(v, "gbk");
      }

      /**
       * Stores the text as given, with no decoding or null replacement, for values that are
       * already plain text.
       */
      public void setRawTargetInfo(String targetInfo) throws
            UnsupportedEncodingException
      {
         this.targetInfo = targetInfo;
      }

      public String getAuditid()
      {
         return auditid;
      }

      /**
       * Stored as given; null stays null.
       */
      public void setAuditid(String auditid)
      {
         this.auditid = auditid;
      }

      public String getAddress()
      {
         return address;
      }

      /**
       * Example: setAddress(null) then getAddress() returns "", while an address that was never
       * set returns null.
       */
      public void setAddress(String address)
      {
         if (address == null)
         {
            this.address = "";
         }
         else
         {
            this.address = address;
         }
      }

      public String getBusiness()
      {
         return business;
      }

      public void setBusiness(String business)
      {
         if (business == null)
         {
            this.business = "";
         }
         else
         {
            this.business = business;
         }
      }

      public Date getDate()
      {
         return date;
      }

      /**
       * A null date is replaced by the time of this call, so the record carries the moment the
       * setter ran.
       */
      public void setDate(Date date)
      {
         if (date == null)
         {
            this.date = new Date();
         }
         else
         {
            this.date = date;
         }
      }

      public String getDesc()
      {
         return desc;
      }

      public void setDesc(String desc)
      {
         if (desc == null)
         {
            this.desc = "";
         }
         else
         {
            this.desc = desc;
         }
      }

      public String getReserve1()
      {
         return reserve1;
      }

      public void setReserve1(String reserve1)
      {
         if (reserve1 == null)
         {
            this.reserve1 = "";
         }
         else
         {
            this.reserve1 = reserve1;
         }
      }

      public String getReserve2()
      {
         return reserve2;
      }

      public void setReserve2(String reserve2)
      {
         if (reserve2 == null)
         {
            this.reserve2 = "";
         }
         else
         {
            this.reserve2 = reserve2;
         }
      }

      public String getReserve3()
      {
         return reserve3;
      }

      public void setReserve3(String reserve3)
      {
         if (reserve3 == null)
         {
            this.reserve3 = "";
         }
         else
         {
            this.reserve3 = reserve3;
         }
      }

      public String getReserve4()
      {
         return reserve4;
      }

      public void setReserve4(String reserve4)
      {
         if (reserve4 == null)
         {
            this.reserve4 = "";
         }
         else
         {
            this.reserve4 = reserve4;
         }
      }

      public String getReserve5()
      {
         return reserve5;
      }

      public void setReserve5(String reserve5)
      {
         if (reserve5 == null)
         {
            this.reserve5 = "";
         }
         else
         {
            this.reserve5 = reserve5;
         }
      }

      public int getResult()
      {
         return result;
      }

      /**
       * result and userid are primitives that start at 0 and take any value, so there is no null
       * case to normalize.
       */
      public void setResult(int result)
      {
         this.result = result;
      }

      public String getResultNote()
      {
         return resultNote;
      }

      public void setResultNote(String resultNote)
      {
         if (resultNote == null)
         {
            this.resultNote = "";
         }
         else
         {
            this.resultNote = resultNote;
         }
      }

      public long getUserid()
      {
         return userid;
      }

      public void setUserid(long userid)
      {
         this.userid = userid;
      }
}
