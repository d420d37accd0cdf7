package com.brarara.makeup.gallery3d.makeup.starmakeup;

import com.brarara.library.util.DialogResultListener;

class StarMakeupLoadListener implements DialogResultListener {
	final StarModuleMakeupActivity activity;

	StarMakeupLoadListener(StarModuleMakeupActivity paramStarModelMakeupActivity) {
		activity = paramStarModelMakeupActivity;
	}

	/**
	 * Only result 0 leaves to the plugin main screen; every other code is ignored.
	 */
	@Override
	public void onResult(int paramInt) {
		if (paramInt == 0) {
			activity.exitToPluginMain();
		}

	}
}
