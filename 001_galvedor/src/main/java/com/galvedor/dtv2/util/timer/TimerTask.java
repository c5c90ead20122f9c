/*
 * One scheduled callback: test fires it once the clock reaches timeNext, sets the next run and
 * flags non-repeating tasks for deletion.
 */
package com.galvedor.dtv2.util.timer;

/**
 * 定时任务
 */
class TimerTask {
	TimerClient client=null; // 事件接收者
	long eventId; // 事件ID
	long timePrev;
	long timeDelay; // 延迟时间，单位毫秒
	long timeNext; // 下次执行时间，单位毫秒
	boolean repeat; // 重复
	boolean deletePending;
	
	public TimerTask( TimerClient client, long eventId,    
		long timeDelay, boolean repeat ) {
		this.client  = client;
		this.eventId = eventId;
		this.timeDelay = timeDelay;
		this.repeat = repeat;
		this.timeNext = System.currentTimeMillis()+timeDelay;
		this.deletePending = false;
	}
	
	public void test() {
		if (System.currentTimeMillis()>=timeNext) {
			client.timerEvent( eventId );
			// Measured after the callback returns, so a 1000 ms delay with a 200 ms callback
			// starts runs about 1200 ms apart.
			timeNext = System.currentTimeMillis()+timeDelay;
			deletePending = !repeat;
		}
	}
}
