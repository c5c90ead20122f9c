/*
 * A FIFO buffer of beans guarded by the queue's own monitor, with a separate lock object used only
 * for waiting and waking threads. Adding does not notify, so a caller such as AsynAuditStore.save
 * follows add with qnotify. Waiters use a timeout, so a missed wake-up only delays them.
 */
package com.galvedor.dtv2.audit.store.asyn;

import java.util.LinkedList;
import java.util.List;

public class LogQueue
{

   private LinkedList _array = new LinkedList();
   private Object lock = new Object();
   private int maxQueueSize = -1;

   public void qwait()
   {
      qwait(0);
   }

   public List getList()
   {
      return _array;

   }

   /**
    * Waits at most s milliseconds, or until notified when s is 0; an interrupt is printed and the
    * method returns.
    */
   public void qwait(int s)
   {
      synchronized (lock)
      {
         try
         {
            lock.wait(s);
         }
         catch (InterruptedException ex)
         {
            ex.printStackTrace();
         }
      }
   }

   public void qnotify()
   {
      synchronized (lock)
      {
         lock.notify();
      }
   }

   public void qnotifyall()
   {
      synchronized (lock)
      {
         lock.notifyAll();
      }
   }

   public synchronized void add2(Object bean)
   {
      _array.addLast(bean);
   }

   public int getMaxQueueSize()
   {
      return maxQueueSize;
   }

   public void setMaxQueueSize(int maxQueueSize)
   {
      this.maxQueueSize = maxQueueSize;
   }

   public synchronized void add2(List bean)
   {

      _array.addAll(bean);
   }

   public synchronized void add(Object bean)
   {

         _array.addLast(bean);

   }

   /**
    * Chosen over add(Object) only when the argument's static type is List: it appends the
    * elements, while a List typed as Object is added as one element.
    */
   public synchronized void add(List bean)
   {

         _array.addAll(bean);
   }

   public synchronized Object pop()
   {
      Object i = null;
      if (_array.size() > 0)
      {
         i = _array.removeFirst();
      }
      return i;
   }

   public synchronized int size()
   {
      return _array.size();
   }

   /**
    * Pops and appends one item at a time, so the move is not atomic. Returns how many items moved,
    * for example 3 when from holds 3 and n is 128. A null pop, from an empty queue or a stored
    * null, ends the loop.
    */
   public static int moveItem(LogQueue from, LogQueue to, int n)
   {
      Object ifo = null;
      int i = 0;
      for (i = 0; i < n; i++)
      {
         ifo = from.pop();
         if (ifo == null)
         {
            break;
         }
         to.add(ifo);
      }
      return i;
   }

   public synchronized void clear()
   {
      _array.clear();
   }
}
