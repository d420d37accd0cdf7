package com.brarara.makeup.gallery3d.makeup.starmakeup;

/**
 * Keeps a copy of the photo's key points for the combines, then asks for the combine (36).
 */
class PositionsSaveRunnable implements Runnable {
	final StarModuleMakeupActivity activity;

	PositionsSaveRunnable(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cachedPositions = activity.keyPositions.clone();
		activity.handler.sendEmptyMessage(36);
	}
}
