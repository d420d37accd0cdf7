package com.brarara.makeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "com.brarara.intent.startsdk": starts the partner SDK and the shortcut/push setup.
 */
class StartSdkReceiver extends BroadcastReceiver {
	final MyApplication application;

	StartSdkReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		application.startLqSdk();
		application.initMakeupPlugin();
	}
}
