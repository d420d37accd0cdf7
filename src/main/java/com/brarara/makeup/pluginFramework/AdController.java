/*
 * Drives the main activity's ads. The constructor registers a policy callback with AdPolicyService
 * and starts it. loadAds prefetches on a background thread, and scheduleSplash posts message 3,
 * which AdHandler turns into a showSplashAd call. AdHandler and SplashListener read and set the
 * splashShowing and popupShown flags from handler callbacks. When a splash shown through
 * AdBusiness ends, SplashListener posts message 4 for the plugin popup. onDestroy removes the
 * callback and every pending handler message.
 */
package com.brarara.makeup.pluginFramework;

import android.os.Handler;

import com.brarara.GDTConstants;
import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.AdCallback;
import com.brarara.library.ad.AdPolicyService;
import com.brarara.library.ad.view.AdIconView;
import com.qq.e.splash.SplashAd;

public class AdController {

	static final String TAG = AdController.class.getSimpleName();

	PluginMainActivity activity;

	Handler handler;

	/**
	 * 开屏广告是否正在显示
	 */
	boolean splashShowing = false;

	/**
	 * 插件推广弹框是否已显示
	 */
	boolean popupShown = false;

	// callback
	private AdCallback policyListener = new AdPolicyCallback(this);

	public AdController(PluginMainActivity activity) {
		this.activity = activity;
		// AdHandler uses the Looper of the thread running this constructor, so messages 3 and 4
		// are handled on that thread.
		this.handler = new AdHandler(this);
		splashShowing = false;
		popupShown = false;
		registerPolicy();
	}

	private void startAdThread() {
		new Thread(new AdPrefetchTask(this)).start();
	}

	public void loadAds() {
		startAdThread();
	}

	public void onResume() {
	}

	public void onSplashPresented() {
	}

	public void onDestroy() {
		unregisterPolicy();
		// Drops pending messages, such as the delayed popup, so that none of them run after
		// destroy.
		handler.removeCallbacksAndMessages(null);
	}

	public void scheduleSplash() {
		// 已启用时立即展示开屏，否则延时 1 秒展示
		if (AdBusiness.getInstance(activity.getApplicationContext()).splashEnabled) {
			handler.sendEmptyMessage(3);
		} else {
			handler.sendEmptyMessageDelayed(3, 1000);
		}
	}

	public boolean isSplashShowing() {
		return splashShowing;
	}

	/**
	 * 显示开屏报屏
	 * 
	 * @param listener
	 */
	final void showSplashAd(AdIconView.SplashAdListener listener) {
		// With splashEnabled false and no splash showing, this sets splashShowing and lets
		// AdBusiness show the splash, which reports to listener. With splashEnabled true, a new
		// SplashAd reports to SplashAdCallback instead, so listener is not called and no popup
		// message follows. Otherwise a splash is already showing, and listener gets
		// showDone(false) at once.
		if (!splashShowing
				&& !AdBusiness.getInstance(activity.getApplicationContext()).splashEnabled) {
			// 没有正在显示的报屏
			splashShowing = true;
			AdBusiness.getInstance(activity.getApplicationContext()).showSplashAd(activity,
					activity.getSplashContainer(), AdBusiness.TAB_INDEX, listener);
		} else if (AdBusiness.getInstance(activity.getApplicationContext()).splashEnabled) {
			// 不使用缓存
			new SplashAd(activity, activity.getSplashContainer(), GDTConstants.getAppId(activity),
					GDTConstants.getSplashIdHome(activity), new SplashAdCallback(this));
		} else {
			if (listener != null) {
				listener.showDone(false);
			}
		}
	}

	/**
	 * Runs from the constructor, before any loadAds call; unregisterPolicy removes this same
	 * policyListener instance.
	 */
	private void registerPolicy() {
		AdPolicyService.addCallback(policyListener);
		AdPolicyService.start(activity);
	}

	private void unregisterPolicy() {
		AdPolicyService.removeCallback(policyListener);
	}
}
