/*
 * Daemon thread that calls test on each unflagged task about every 10 ms until stop is set or the
 * thread is interrupted. add, end and each pass of run lock this object; end only flags matching
 * tasks, and run removes them.
 */
package com.galvedor.dtv2.util.timer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 定时任务线程: tests every task about every 10 ms until stopped.
 */
class TimerTasks extends Thread {
	List tasks = new ArrayList();
	volatile boolean stop = false;

	TimerTasks() {
		setDaemon(true);
	}

	public synchronized void add( TimerClient client, long eventId,
		long timeDelay, boolean repeat ) {
		tasks.add( new TimerTask( client, eventId, timeDelay, repeat ) );
	}

	public synchronized void end( TimerClient client, long eventId ) {
		for (Iterator it = tasks.iterator(); it.hasNext();) {
			TimerTask task = (TimerTask) it.next();
			if (task.client==client && task.eventId==eventId) {
				task.deletePending = true;
			}
		}
	}

	public void setStop( boolean stop ) {
		this.stop = stop;
	}

	public void run() {
		while (!stop) {
			synchronized (this) {
				// Iterating a copy lets the pass remove entries from tasks without breaking its
				// own iterator.
				for (Iterator it = new ArrayList(tasks).iterator(); it.hasNext();) {
					TimerTask task = (TimerTask) it.next();
					if (!task.deletePending) task.test();
					if (task.deletePending) tasks.remove(task);
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
