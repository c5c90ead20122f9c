/*
 * Changes the single-object save so that a List passed as Object is stored as that list rather
 * than wrapped as one element.
 */
package com.galvedor.dtv2.audit.store;

import java.util.ArrayList;
import java.util.List;

public class AuditStoreWrapperNoList extends AuditStoreWrapper
{

   public AuditStoreWrapperNoList()
   {
      super();
   }

   public void save(Object obj)
   {
      if (obj instanceof List)
      {
         save((List) obj);
      }
      else
      {
         List l = new ArrayList();
         l.add(obj);
         save(l);
      }
   }
}
