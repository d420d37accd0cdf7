/*
 * Sets one click listener on every given view by way of DensityUtil.bindClickListener.
 */
package com.brarara.library.util;

import android.view.View;
import android.view.View.OnClickListener;

public class ViewClickUtil {
	public static void setOnClickListeners(OnClickListener listener, View... views) {
		DensityUtil.bindClickListener(listener, views);
	}
}
