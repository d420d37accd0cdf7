/*
 * Static helpers for views: apply one click listener or one enabled flag to an array of views,
 * skipping null entries, and convert dp to pixels through the library's DensityUtil.
 */
package com.brarara.mycenter.util;

import android.content.Context;
import android.view.View;

import com.brarara.library.util.DensityUtil;

public class ViewUtil {
	/** Gives every view of the array the listener; null entries are skipped. */
	public static void setOnClickListeners(View.OnClickListener listener, View[] views) {
		for (View view : views) {
			if (view != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	public static void setEnabled(boolean enabled, View[] views) {
		for (View view : views) {
			if (view != null) {
				view.setEnabled(enabled);
			}
		}
	}

	/**
	 * Only forwards to the library; the result is a float and is not rounded here.
	 */
	public static float dpToPx(Context context, int dp) {
		return DensityUtil.dpToPx(context, dp);
	}
}
