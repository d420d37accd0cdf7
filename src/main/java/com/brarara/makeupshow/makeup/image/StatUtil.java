package com.brarara.makeupshow.makeup.image;

import android.content.Context;

import com.brarara.makeupshow.makeup.stats.StatsHelper;

/**
 * Second name of StatsHelper, used by the comment module.
 */
public class StatUtil {
	public static void onEvent(Context context, String event) {
		StatsHelper.onEvent(context, event);
	}
}
