package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.view.View;

/**
 * Scrolls the indicator so that the tab (if any) sits in its middle.
 */
class ScrollToChildRunnable implements Runnable {
	final StarModuleIndicator indicator;
	final View tab;

	ScrollToChildRunnable(StarModuleIndicator indicator, View tab) {
		this.indicator = indicator;
		this.tab = tab;
	}

	@Override
	public void run() {
		if (tab != null) {
			indicator.smoothScrollTo(tab.getLeft() - (indicator.getWidth() - tab.getWidth()) / 2, 0);
		}
		indicator.scrollRunnable = null;
	}
}
