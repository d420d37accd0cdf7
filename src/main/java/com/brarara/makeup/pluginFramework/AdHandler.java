/*
 * Handles the ad messages posted by AdController and SplashListener: message 3 shows the splash
 * and message 4 shows the plugin popup.
 */
package com.brarara.makeup.pluginFramework;

import android.os.Handler;
import android.os.Message;

import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.view.AdIconView;
import com.brarara.library.ad.vo.AdInfoEntry;

import java.util.List;

class AdHandler extends Handler {
	final AdController controller;

	AdHandler(AdController controller) {
		this.controller = controller;
	}

	// 主界面广告处理
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		// 开屏报屏
		case 3:
			controller.showSplashAd(new SplashListener(this));
			break;

		// 插件推广弹框
		case 4:
			// The popup shows only on tab 0 and at most once per controller. If there are no type
			// "3" ads, popupShown stays false, so a later message 4 can still show one.
			if (controller.activity.getCurrentTab() == 0
					&& !controller.popupShown) {
				List<AdInfoEntry> ads = AdBusiness.getInstance(controller.activity).getAdsByPageAndType(
						AdBusiness.TAB_INDEX, "3");
				if (ads != null && ads.size() > 0) {
					controller.popupShown = true;
					AdIconView.initPopup(controller.activity, ads.get(0));
				}
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
