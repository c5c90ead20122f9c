/*
 * Demo that schedules a repeating 1000 ms event with id 1 on construction, then sleeps 2000 ms in
 * main and stops the shared timer thread.
 */
package com.galvedor.dtv2.util.timer;

/**
 * 定时器的测试类
 */
public class TimerTest implements TimerClient {
	public TimerTest() {
		starttime();
	}
	
	public void timerEvent(long id) {
		System.out.println("timerEvent...");
	}
	
	public void starttime() {
		TimerCtl.startTimer( this, 1, 1000, true );
	}
	
	public void stoptime() {
		TimerCtl.stopTimer( this, 1 );
	}

	public static void main(String[] args) {
		new TimerTest();
		try {
			Thread.sleep(2000);
		} catch( Exception e ) {
		}
		TimerCtl.stopTimerTasks();
	}

}
