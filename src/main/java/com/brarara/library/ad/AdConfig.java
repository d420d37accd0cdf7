/*
 * Debug log switch and the server addresses for ad requests and statistics uploads.
 */
package com.brarara.library.ad;

public class AdConfig {

	public static boolean DEBUG = false;

	public static String AD_URL = "http://app.ads.example/advertisementinfo";
	public static String STAT_URL = "http://app.ads.example/adStatistic";
}
