/*
 * Runnable that shows or dismisses the activity's progress dialog, depending on the flag fixed at
 * construction; either action is skipped when the dialog is null or the activity's isDestroyed
 * field is set.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

class ProgressDialogRunnable implements Runnable {

	final boolean showing;

	final StarModuleMakeupActivity activity;

	ProgressDialogRunnable(StarModuleMakeupActivity activity,
			boolean showing) {
		this.activity = activity;
		this.showing = showing;
	}

	public void run() {
		if (this.showing) {
			if ((this.activity.progressDialog != null)
					&& (!this.activity.isDestroyed)) {
				this.activity.progressDialog.show();
			}

		} else if ((this.activity.progressDialog != null)
				&& (!this.activity.isDestroyed)) {
			this.activity.progressDialog.dismiss();
		}

	}
}
