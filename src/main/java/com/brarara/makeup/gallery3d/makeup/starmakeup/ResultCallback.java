package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;

/**
 * Results of the star screen's tasks: key points found, or a look applied (null on failure).
 */
interface ResultCallback {
	void onKeyPositionsReady(int[] keyPositions);

	void onLookApplied(Bitmap result);
}
