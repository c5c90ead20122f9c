/*
 * Static front for one shared TimerTasks thread: startTimer creates and starts it on first use,
 * stopTimer cancels one client's event, and stopTimerTasks signals stop and drops the instance.
 */
package com.galvedor.dtv2.util.timer;

/**
 * 定时器控制
 */
public class TimerCtl {
	static TimerTasks timerTasks = null;
	public static void startTimer( TimerClient client, long eventId, 
		long timeDelay, boolean repeat ) {
		// Unsynchronized lazy start; after stopTimerTasks the next call starts a new instance.
		if (timerTasks==null) {
			timerTasks = new TimerTasks();
			timerTasks.start();
		}
		timerTasks.add( client, eventId, timeDelay, repeat );	
	}
	
	public static void stopTimer( TimerClient client, long eventId ) {
		if (timerTasks!=null) {
			timerTasks.end( client, eventId );	
		}
	}
	
	public static void stopTimerTasks() {
		if (timerTasks!=null) {
			timerTasks.setStop(true);	
			timerTasks = null;
		}
	}
}
