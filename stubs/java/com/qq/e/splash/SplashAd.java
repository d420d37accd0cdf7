// Stand-in for the GDT ad SDK's splash ad: shows nothing and reports "no ad" (onAdFailed).
package com.qq.e.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashAd {
	/** Error code this stand-in reports for "no ad". */
	static final int NO_AD = 501;

	public SplashAd(Activity activity, ViewGroup container, String appId, String posId, SplashAdListener listener) {
		listener.onAdFailed(NO_AD);
	}
}
