package com.brarara;

import android.content.Context;

/**
 * Ids of the ad network's splash slot. Stand-in values: the ad SDK here is a stand-in that shows
 * no ad.
 */
public class GDTConstants {
	public static String getAppId(Context context) {
		return "1000000000";
	}

	public static String getSplashIdHome(Context context) {
		return "2000000000";
	}
}
