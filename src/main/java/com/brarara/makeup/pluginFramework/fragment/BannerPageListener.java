/*
 * Passes the position of each newly selected banner page to the fragment's markDot.
 */
package com.brarara.makeup.pluginFramework.fragment;

import android.support.v4.view.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
	final BannerView fragment;

	BannerPageListener(BannerView fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.markDot(position);
	}
}
