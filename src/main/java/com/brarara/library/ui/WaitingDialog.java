package com.brarara.library.ui;

import android.content.Context;

/**
 * A LoadingDialog for one screen, cancelable or not.
 */
public class WaitingDialog extends LoadingDialog {
	public WaitingDialog(Context context, boolean cancelable) {
		super(context);
		setCancelable(cancelable);
	}
}
