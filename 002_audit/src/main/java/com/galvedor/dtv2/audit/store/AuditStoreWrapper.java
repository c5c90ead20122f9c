/*
 * Adapts single objects and arrays to the list-based store: each overload builds a new list and
 * passes it to save(List), which hands it to the configured store.
 */
package com.galvedor.dtv2.audit.store;

import java.util.ArrayList;
import java.util.List;

public class AuditStoreWrapper
{
   /**
    * Null until setStore is called, so any save before that throws NullPointerException.
    */
   AuditStore store;

   public void save(List beans)
   {
      store.save(beans);
   }

   /**
    * 这里存在一个逻辑问题我们改怎么样去处理List的保存
    */
   public void save(Object obj)
   {
      List l = new ArrayList();
      l.add(obj);
      save(l);
   }

   public void save(Object[] list)
   {
      List l = new ArrayList();
      for (int i = 0; i < list.length; i++)
      {
         l.add(list[i]);
      }
      save(l);
   }

   public AuditStore getStore()
   {
      return store;
   }

   public void setStore(AuditStore store)
   {
      this.store = store;
   }

}
