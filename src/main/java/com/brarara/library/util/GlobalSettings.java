package com.brarara.library.util;

public class GlobalSettings {
	/** Whether screens report usage events to the analytics SDK. */
	public static boolean analyticsEnabled = true;
}
