/*
 * The listener that showSplashAd passes to AdBusiness when handling message 3; it clears loading
 * state and, once showing ends, schedules the popup.
 */
package com.brarara.makeup.pluginFramework;

import com.brarara.library.ad.view.AdIconView;

class SplashListener implements AdIconView.SplashAdListener{
	final AdHandler handler;
	
	SplashListener(AdHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void loadDone() {
		handler.controller.activity.setSplashLoading(false);
	}
	
	@Override
	public void showDone(boolean presented) {
		// Clearing the flag lets a later message 3 show a splash again; the popup message is
		// posted 5000 ms later whether or not the splash was presented.
		handler.controller.splashShowing = false;
		handler.controller.handler.sendEmptyMessageDelayed(4, 5000);
		if (presented) {
			handler.controller.activity.hideSplash();
			// 背景图、加载框一起去掉
			handler.controller.activity.setOverlayVisible(false);
		} else {
			handler.controller.activity.setSplashLoading(false);
		}
	}
}
