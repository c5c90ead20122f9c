/*
 * Decouples callers from the chained store: save only appends beans to a shared in-memory queue,
 * and a fixed pool of ThreadSaveLog workers drains it into chainStore in batches of up to 128
 * items. Producers and workers share mainQueue. save applies back-pressure by sleeping while the
 * queue exceeds maxSize, then wakes one waiting worker. Each constructor assigns its fields before
 * calling init, which creates the workers.
 */
package com.galvedor.dtv2.audit.store.asyn;

import com.galvedor.dtv2.audit.store.AuditStore;

import java.util.List;

public class AsynAuditStore implements AuditStore,QueueCount
{

   int threadNumber = 32;
   LogQueue mainQueue = new LogQueue();
   /**
    * Bounds queued items, not save calls; -1 turns off the wait in save.
    */
   int maxSize = 1024 * 10;
   long currentQueueSize = 0;
   long maxCount = 0;
   ThreadSaveLog[] threads = null;

   AuditStore chainStore = null;

   /**
    * threadNumber and chainStore must be assigned before init, because init sizes the worker array
    * from threadNumber and each worker keeps the chainStore reference it was built with.
    */
   public AsynAuditStore(int thrd, AuditStore chainStore, int size)
   {
      this.threadNumber = thrd;
      this.chainStore = chainStore;
      setMaxSize(size);
      init();
   }

   public AsynAuditStore(int thrd, AuditStore chainStore)
   {
      this.threadNumber = thrd;
      this.chainStore = chainStore;
      init();
   }

   public AsynAuditStore(AuditStore chainStore)
   {
      this.chainStore = chainStore;
      init();
   }

   public AsynAuditStore(AuditStore chainStore, int size)
   {
      this.chainStore = chainStore;
      setMaxSize(size);
      init();
   }

   /**
    * Starts every worker immediately; each shares mainQueue and chainStore and reports counts back
    * through this object.
    */
   void init()
   {
      threads = new ThreadSaveLog[threadNumber];
      for (int i = 0; i < threadNumber; i++)
      {
         threads[i] = new ThreadSaveLog(mainQueue, chainStore, this);
         threads[i].start();
      }
   }

   public void save(List bean)
   {
      if (maxSize!=-1)
      {
         try
         {
            // The queue holds the list's elements, so one call can overshoot. With maxSize 10240
            // and 10240 queued, the check passes and a 500-bean list makes 10740; the next save
            // then sleeps in 300 ms steps until workers bring the count back to 10240. An
            // interrupt ends the wait and the list is queued anyway.
            while (mainQueue.size() > maxSize)
            {
               Thread.sleep(300);
            }
         }
         catch (Exception e)
         {
         }
      }
      mainQueue.add(bean);
      // maxCount counts calls to save, not beans.
      synchronized (this)
      {
         maxCount += 1;
      }
      System.out.println("current queuesize " + mainQueue.size() + " count " + maxCount);
      mainQueue.qnotify();
   }

   /**
    * Waits until the queue is empty, then stops every worker and waits for it to end; the server's
    * bean file names it as the destroy method.
    */
   public void close() throws InterruptedException
   {
      while (mainQueue.size() > 0)
      {
         Thread.sleep(100);
      }
      for (int i = 0; i < threadNumber; i++)
      {
         threads[i].setStoped(true);
         threads[i].join();
      }
   }

   public int getMaxSize()
   {
      return maxSize;
   }

   public void setMaxSize(int maxSize)
   {
      this.maxSize = maxSize;
   }

   public synchronized long getCurrentQueueSize()
   {
      return currentQueueSize;
   }

   public synchronized void setCurrentQueueSize(long currentQueueSize)
   {
      this.currentQueueSize = currentQueueSize;
   }

   public synchronized void increateQueueSize()
   {
      currentQueueSize += 1;
   }

   /**
    * Clamps at 0, so a decrease without a matching increase leaves 0 rather than -1.
    */
   public synchronized void dencreateQueueSize()
   {
      currentQueueSize -= 1;
      if (currentQueueSize < 0)
      {
         currentQueueSize = 0;
      }
   }

   public void increase()
   {
      increateQueueSize();
   }

   public void decrease()
   {
      dencreateQueueSize();
   }

}
