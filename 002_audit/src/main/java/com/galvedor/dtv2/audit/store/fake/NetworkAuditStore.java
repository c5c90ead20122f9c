/*
 * Sends each Log bean in a batch to the audit service as an XML byte stream, one call per bean;
 * other objects are skipped.
 */
package com.galvedor.dtv2.audit.store.fake;

import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.dtv2.audit.svr.AuditService;

import java.io.ByteArrayInputStream;
import java.util.List;

public class NetworkAuditStore implements AuditStore
{

   /**
    * Must be set before save; a null service surfaces as a RuntimeException on the first Log bean.
    */
   AuditService service;
   public NetworkAuditStore()
   {
   }

   public void save(List beans)
   {
      for (int i = 0; i < beans.size(); i++)
      {
         _save(beans.get(i));
      }
   }

   public void _save(Object o)
   {
      try
      {

         if (o instanceof Log)
         {
            Log l = (Log) o;
            service.process(new ByteArrayInputStream(l.toXml()));
         }
      }
      catch (Exception e)
      {
         // Wrapping in RuntimeException ends save's loop, so beans after the failing one are not
         // sent.
         e.printStackTrace();
         throw new RuntimeException(e);
      }

   }

   public AuditService getService()
   {
      return service;
   }

   public void setService(AuditService service)
   {
      this.service = service;
   }
}
