/*
 * Keeps a single Toast in the shared instance: every show cancels the previous one, inflates a
 * fresh custom view and keeps the new Toast for the next cancel.
 */
package com.brarara.library.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarara.library.IdRes;
import com.brarara.library.LayoutRes;

/**
 * One toast at a time on the gyl_toast_custom layout; a new one replaces the one showing.
 * Durations over 2000 ms give a long toast.
 */
public class Toaster {
	private static Toaster instance;
	private Toast toast;

	protected Toaster() {
	}

	public static synchronized Toaster getInstance() {
		if (instance == null) {
			instance = new Toaster();
		}
		return instance;
	}

	public void show(String msg, int durationMs, Context context) {
		cancel();
		View view = LayoutInflater.from(context).inflate(LayoutRes.gyl_toast_custom, null);
		((TextView) view.findViewById(IdRes.gyl_toast_custom_message)).setText(msg);
		// makeText uses the application context, then setView swaps in the inflated layout;
		// exactly 2000 ms, the default of the shorter overloads, is not over 2000 and gives a
		// short toast.
		toast = Toast.makeText(context.getApplicationContext(), msg,
				durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public void show(String msg, Context context) {
		show(msg, 2000, context);
	}

	public void show(int resId, int durationMs, Context context) {
		show(context.getString(resId), durationMs, context);
	}

	public void show(int resId, Context context) {
		show(context.getString(resId), context);
	}

	public void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
