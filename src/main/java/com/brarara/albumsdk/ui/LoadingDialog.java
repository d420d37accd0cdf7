/*
 * Keeps at most one progress dialog in a static field; show dismisses the previous one before
 * creating the next, and dismiss clears the field even when nothing is showing.
 */
package com.brarara.albumsdk.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One process-wide, non-cancelable progress dialog: show replaces the current one.
 */
public final class LoadingDialog {
	private static ProgressDialog dialog;

	public static void show(Context context, String message) {
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
