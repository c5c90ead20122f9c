/*
 * Callback the timer invokes with the id that was given when the event was scheduled.
 */
package com.galvedor.dtv2.util.timer;

/**
 * 定时事件的接口
 */
public interface TimerClient {
	void timerEvent( long eventId );
}
