package com.brarara.mycenter.ui.wheel;

import android.database.DataSetObserver;

/** Rebuilds the wheel's rows when its adapter's data changes. */
class WheelDataObserver extends DataSetObserver {
	final WheelView wheel;

	WheelDataObserver(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public void onChanged() {
		wheel.fill();
	}
}
