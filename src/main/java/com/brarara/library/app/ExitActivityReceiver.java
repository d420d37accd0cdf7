/*
 * Finishes the BaseActivity given at construction whenever any broadcast reaches this receiver.
 * Neither the context nor the intent's action or extras is examined.
 */
package com.brarara.library.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its activity on the app's exit broadcasts.
 */
class ExitActivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	ExitActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
