/*
 * Keeps one handler for the process and makes a new one when a different looper is asked for;
 * clear() drops every pending runnable and message on it.
 */
package com.brarara.camerasdk;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared handler on the given (main) looper.
 */
class MainThreadHelper extends Handler {
	private static MainThreadHelper instance;

	private MainThreadHelper(Looper looper) {
		super(looper);
	}

	static synchronized MainThreadHelper getInstance(Looper looper) {
		if (instance == null || instance.getLooper() != looper) {
			instance = new MainThreadHelper(looper);
		}
		return instance;
	}

	void clear() {
		removeCallbacksAndMessages(null);
	}
}
