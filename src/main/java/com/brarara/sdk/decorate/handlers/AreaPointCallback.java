/*
 * Receives each decoration bitmap and its area from a finished area load, logs the four area
 * values, passes them to the owning panel's addDecoration, and dismisses the progress indicator
 * that loadFromJson showed.
 */
package com.brarara.sdk.decorate.handlers;

import android.graphics.Bitmap;

import com.brarara.Logger;
import com.brarara.sdk.decorate.task.AreaPointListener;

class AreaPointCallback implements AreaPointListener {

	final DecorationPanel panel;
	
	AreaPointCallback(final DecorationPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onAreaPoint(Bitmap decoration, int[] area) {
		Logger.d("Model", "areapoint " + area[0] + " "
				+ area[1] + " " + area[2] + " "
				+ area[3]);
		panel.addDecoration(decoration, area);
		this.panel.activity.dismissProgress();
	}
}
