package com.brarara;

import android.content.Context;

import com.brarara.library.util.Toaster;

/**
 * Static form of the library Toaster; durationMs over 2000 gives a long toast.
 */
public class ToastUtil {
	public static void show(Context context, String msg) {
		Toaster.getInstance().show(msg, context);
	}

	public static void show(Context context, String msg, int durationMs) {
		Toaster.getInstance().show(msg, durationMs, context);
	}
}
