package com.galvedor.dtv2.audit.store.asyn;

import com.galvedor.dtv2.audit.store.AuditStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Worker thread that takes up to 128 beans at a time from the shared queue and saves them as one
 * batch.
 */
public class ThreadSaveLog extends Thread
{
   LogQueue logMain = null;
   LogQueue logQueueLocal = new LogQueue();
   org.apache.log4j.Logger _log = org.apache.log4j.Logger
         .getLogger(ThreadSaveLog.class);

   volatile boolean stoped = false;
   volatile boolean finished = false;
    AuditStore store = null;
    QueueCount queueCountBorad = null;
    public final static int FETCH_LOG_ITEM_SIZE = 128;

   public ThreadSaveLog(LogQueue main,  AuditStore store,QueueCount borad)
   {
      this.logMain = main;
      this.store = store;
      queueCountBorad = borad;
   }

   /**
    * Loops until stoped is set; the flag is checked between batches and while waiting on an empty
    * queue.
    */
   public void process()
   {
      while (true)
      {
         if (stoped)
         {
            break;
         }

         // Waits in 500 ms slices so an item added without a notify is still picked up.
         while (logMain.size() == 0)
         {
            if (stoped)
            {
               return;
            }
            try
            {
               logMain.qwait(500);
            }
            catch (Exception ex)
            {
               ex.printStackTrace();
            }
         }

         _log.debug(" in process queue size " + logMain.size() + "");


         // Another worker may already have emptied the queue, so this can move zero items and save
         // an empty list.
         LogQueue.moveItem(logMain, logQueueLocal,FETCH_LOG_ITEM_SIZE);
         Iterator ite = logQueueLocal.getList().iterator();
         // Copies into a fresh list before clear, so store receives a list that later queue
         // changes cannot touch.
         List t = new ArrayList();
         while (ite.hasNext())
         {
           Object log = ite.next();
           t.add(log);
         }
         logQueueLocal.clear();

         // A failed save is logged as an error and the loop continues; the batch is not queued
         // again, since the store may have written part of it.
         try
         {
            store.save( t);
            System.out.println("save log : " + logMain.size() );

         }
         catch (Exception e)
         {
            _log.error(" save log ", e);
         }
         System.out.println("----process is stop ");
      }//while
   }

   /**
    * finished is set once process returns.
    */
   public void run()
   {
      process();
      finished = true;
   }

   public boolean isStoped()
   {
      return stoped;
   }

   public void setStoped(boolean stoped)
   {
      this.stoped = stoped;
      logMain.qnotifyall();
   }

   public boolean isFinished()
   {
      return finished;
   }
}
