/*
 * On any broadcast it is registered for, posts message 37 to the activity's handler, the same
 * message the data manager sends after installing a look.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "com.example.communication.RECEIVER": the looks changed elsewhere, so the pages are reloaded.
 */
class MakeupReceiver extends BroadcastReceiver {
	final StarModuleMakeupActivity activity;

	MakeupReceiver(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.handler.sendEmptyMessage(37);
	}
}
