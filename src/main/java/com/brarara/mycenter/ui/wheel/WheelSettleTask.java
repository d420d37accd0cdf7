package com.brarara.mycenter.ui.wheel;

/** Checks after a touch ends whether the wheel has stopped scrolling. */
class WheelSettleTask implements Runnable {
	final WheelView wheel;

	WheelSettleTask(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public void run() {
		wheel.settle();
	}
}
