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
	public void onAreaPoint(Bitmap paramBitmap, int[] paramArrayOfInt) {
		// The array must hold at least four values. The log reads indices 0 to 3 before
		// addDecoration checks for null.
		Logger.d("Model", "areapoint " + paramArrayOfInt[0] + " "
				+ paramArrayOfInt[1] + " " + paramArrayOfInt[2] + " "
				+ paramArrayOfInt[3]);
		panel.addDecoration(paramBitmap, paramArrayOfInt);
		// Runs even when addDecoration skipped a null or recycled bitmap, so the progress never
		// stays up.
		this.panel.activity.dismissProgress();
	}
}
