/*
 * Receives callbacks from a SplashAd built directly by showSplashAd. Each callback clears the
 * loading state. Dismissal and failure hide the splash, and failure also logs the error code under
 * AdController's tag. Presentation marks the splash as shown.
 */
package com.brarara.makeup.pluginFramework;

import com.brarara.Logger;
import com.qq.e.splash.SplashAdListener;

class SplashAdCallback implements SplashAdListener{
	final AdController controller;
	
	SplashAdCallback(AdController controller){
		this.controller = controller;
	}
	
	@Override
	public void onAdDismissed() {
		controller.activity.setSplashLoading(false);
		controller.activity.hideSplash();
	}
	
	@Override
	public void onAdFailed(int errorCode) {
		controller.activity.setSplashLoading(false);
		controller.activity.hideSplash();
		Logger.e(AdController.TAG, "onAdFailed=" + errorCode);
	}
	
	@Override
	public void onAdPresent() {
		controller.activity.setSplashLoading(false);
		controller.activity.markSplashShown();
	}
}
