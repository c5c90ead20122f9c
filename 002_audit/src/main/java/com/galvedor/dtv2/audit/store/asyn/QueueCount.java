/*
 * Callback for raising or lowering a shared count of queued items.
 */
package com.galvedor.dtv2.audit.store.asyn;

public interface QueueCount
{
   public void increase();

   public void decrease();
}
