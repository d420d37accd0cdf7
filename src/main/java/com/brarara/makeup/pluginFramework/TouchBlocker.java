/*
 * Consumes every touch event on the view it is attached to, so that view's own touch handling
 * never runs.
 */
package com.brarara.makeup.pluginFramework;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener{
	final PluginMainActivity activity;
	
	TouchBlocker(PluginMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
