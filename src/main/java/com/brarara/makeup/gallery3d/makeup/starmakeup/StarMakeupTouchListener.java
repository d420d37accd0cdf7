package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.view.MotionEvent;
import android.view.View;

class StarMakeupTouchListener implements View.OnTouchListener {
	final StarModuleMakeupActivity activity;

	StarMakeupTouchListener(StarModuleMakeupActivity paramStarModelMakeupActivity) {
		activity = paramStarModelMakeupActivity;
	}

	/**
	 * Action 0 is down and 1 is up. Returning false leaves the event to the view.
	 */
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case 0:
			activity.refreshPager(true);
			break;
		case 1:
			activity.refreshPager(false);
			break;
		}
		return false;
	}
}
