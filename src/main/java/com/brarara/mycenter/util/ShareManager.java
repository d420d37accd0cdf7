package com.brarara.mycenter.util;

import android.content.Context;

import com.brarara.library.util.Toaster;

/** The my-center toast: one at a time, as the library Toaster shows it. */
public class ShareManager extends Toaster {
	private static ShareManager instance;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	public void showToast(String msg, Context context) {
		show(msg, context);
	}
}
