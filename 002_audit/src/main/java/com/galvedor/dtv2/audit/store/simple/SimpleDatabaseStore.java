/*
 * Passes each batch unchanged to the injected LogDao; the dao must be set before save, or save
 * throws NullPointerException.
 */
package com.galvedor.dtv2.audit.store.simple;

import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.simple.dao.LogDao;

import java.util.List;

public class SimpleDatabaseStore implements AuditStore
{
   LogDao dao = null;
   public SimpleDatabaseStore()
   {
   }

   public LogDao getDao()
   {
      return dao;
   }
   public void setDao(LogDao dao)
   {
      this.dao = dao;
   }

   public void save(List beans)
   {
      dao.save(beans);
   }
}
