/*
 * Dialog callback: result type 0 makes the activity exit to its plugin main screen, and other
 * types are ignored.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import com.brarara.library.util.DialogResultListener;

class StarMakeupLoadListener implements DialogResultListener {
	final StarModuleMakeupActivity activity;

	StarMakeupLoadListener(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int type) {
		if (type == 0) {
			activity.exitToPluginMain();
		}

	}
}
