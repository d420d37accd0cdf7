package com.brarara.library.function.collect;

import android.content.Context;

/**
 * Stand-in for a user-data collection service: start does nothing, so nothing about the user is
 * gathered or sent.
 */
public class CollectUserInforService {
	public static void start(Context context) {
	}
}
