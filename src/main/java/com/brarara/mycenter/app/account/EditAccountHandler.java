/*
 * Turns message codes into dialog and result steps for EditAccountActivity: 1 shows the progress
 * dialog and 2 hides it. 3 hides it, toasts success, returns RESULT_OK and closes the activity,
 * and 4 hides it and toasts failure.
 */
package com.brarara.mycenter.app.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brarara.library.util.Toaster;
import com.brarara.mycenter.StringRes;

class EditAccountHandler extends Handler {

	final EditAccountActivity activity;

	EditAccountHandler(EditAccountActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showProgressDoingDialog(true);
			break;

		case 2:
			activity.showProgressDoingDialog(false);
			break;

		case 3:
			activity.showProgressDoingDialog(false);
			Toaster.getInstance().show(StringRes.gymc_account_update_success,
					activity.context);
			// The result is set before finish so the caller receives RESULT_OK; any code other
			// than 1 to 4 skips the switch and only reaches the base handler.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;

		case 4:
			activity.showProgressDoingDialog(false);
			Toaster.getInstance().show(StringRes.gymc_account_update_failure,
					activity.context);
			break;
		}
		super.handleMessage(msg);
	}
}
