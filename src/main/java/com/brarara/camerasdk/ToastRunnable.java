/*
 * Carries a context and a string resource id so one toast can be handed over as a Runnable and
 * shown later through Toaster.
 */
package com.brarara.camerasdk;

import android.content.Context;

import com.brarara.library.util.Toaster;

/**
 * Shows one toast on the UI thread.
 */
class ToastRunnable implements Runnable {
	final Context context;
	final int resId;

	ToastRunnable(Context context, int resId) {
		this.context = context;
		this.resId = resId;
	}

	@Override
	public void run() {
		Toaster.getInstance().show(resId, context);
	}
}
