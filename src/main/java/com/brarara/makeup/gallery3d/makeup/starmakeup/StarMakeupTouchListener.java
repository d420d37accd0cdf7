/*
 * Touch listener that calls refreshPager(true) when a touch starts and refreshPager(false) when it
 * ends. It never consumes the event.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.view.MotionEvent;
import android.view.View;

class StarMakeupTouchListener implements View.OnTouchListener {
	final StarModuleMakeupActivity activity;

	StarMakeupTouchListener(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning false leaves the event to the view.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// Only down and up are handled; moves and other actions leave the pager state as it is.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.refreshPager(true);
			break;
		case MotionEvent.ACTION_UP:
			activity.refreshPager(false);
			break;
		}
		return false;
	}
}
