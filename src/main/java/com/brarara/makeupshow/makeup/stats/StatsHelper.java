package com.brarara.makeupshow.makeup.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events of the course screens.
 */
public class StatsHelper {
	public static void onEvent(Context context, String event) {
		MobclickAgent.onEvent(context, event);
	}
}
