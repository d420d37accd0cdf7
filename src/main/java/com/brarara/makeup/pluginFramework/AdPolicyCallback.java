/*
 * When the ad policy finishes, runs BannerLoadTask through runOnUiThread, so the banner fragment
 * is updated on the UI thread.
 */
package com.brarara.makeup.pluginFramework;

import com.brarara.library.ad.AdCallback;

// 策略回调接口返回
class AdPolicyCallback implements AdCallback{
	final AdController controller;
	
	AdPolicyCallback(AdController controller){
		this.controller = controller;
	}
	
	@Override
	public void onFinished() {
		controller.activity.runOnUiThread(new BannerLoadTask(this));
	}
}
