/*
 * Computes the cache size in bytes, keeps it as the view's tag for clearCache, and replaces "num"
 * in the view's text with megabytes to two decimals; for example, 1,572,864 bytes shows as 1.50.
 */
package com.brarara.mycenter.app.settings;

import com.brarara.mycenter.app.settings.cache.CacheSizeCalculator;

import java.text.DecimalFormat;

class CacheSizeRunnable implements Runnable {
	
	final SettingsCenterActivity activity;
	
	CacheSizeRunnable(SettingsCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DecimalFormat format = new DecimalFormat();
		format.applyPattern("###0.00;-###0.00");
		int size = CacheSizeCalculator.getCacheSize(activity);
		activity.cacheSizeView.setTag(size);
		activity.cacheSizeView.setText(activity.cacheSizeView.getText()
				.toString()
				.replace("num", format.format(size / 1024.0f / 1024.0f)));
	}
}
