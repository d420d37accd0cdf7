package com.brarara.camerasdk;

/**
 * One second of the delayed-shot countdown.
 */
class CountdownRunnable implements Runnable {
	final TimerHelper timer;

	CountdownRunnable(TimerHelper timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		timer.tick();
	}
}
