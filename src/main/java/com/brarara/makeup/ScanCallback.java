package com.brarara.makeup;

/**
 * Result of a manual face locate (MakeupController): the points the user placed, or a cancel.
 */
public interface ScanCallback {
	void onCancel();

	/** points: {left eye x, y, right eye x, y, mouth x, y} in the photo's pixels. */
	void onPointsAdjusted(int[] points);
}
