package com.brarara.mycenter.util;

import android.view.View;

public class ViewUtil {
	/** Gives every view of the array the listener; null entries are skipped. */
	public static void setOnClickListeners(View.OnClickListener listener, View[] views) {
		for (View view : views) {
			if (view != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	public static void setClickListeners(View.OnClickListener listener, View[] views) {
		setOnClickListeners(listener, views);
	}

	public static void bindClickListener(View.OnClickListener listener, View[] views) {
		setOnClickListeners(listener, views);
	}
}
