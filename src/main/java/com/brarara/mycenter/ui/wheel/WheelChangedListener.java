package com.brarara.mycenter.ui.wheel;

/** Told when a WheelView's selection settles. */
public interface WheelChangedListener {
	void onChanged(WheelView wheel);
}
