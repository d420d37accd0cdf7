package com.brarara.mycenter.manager;

import android.app.Activity;

/**
 * What the personal center loads ahead at start (AdPrefetchTask, worker thread). Its work belongs
 * to the my-center part; until that part fills it in there is nothing to load ahead.
 */
public class MyCenterManager {
	public static void prefetch(Activity activity) {
	}
}
