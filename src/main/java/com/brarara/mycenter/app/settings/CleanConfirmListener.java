/*
 * Confirm-dialog listener that starts cache clearing only when the dialog reports button index 0;
 * every other button does nothing.
 */
package com.brarara.mycenter.app.settings;

import com.brarara.library.util.OnDialogButtonListener;

class CleanConfirmListener implements OnDialogButtonListener {
	
	final SettingsCenterActivity activity;
	
	CleanConfirmListener(SettingsCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int which) {
		if (which == 0) {
			activity.clearCache();
		}
	}
}
