/*
 * Pages over the fragment's ads list, one center-cropped AdIconView per position; the count is
 * read from the list on every call, so list changes need notifyDataSetChanged on the pager's
 * adapter.
 */
package com.brarara.makeup.pluginFramework.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarara.library.ad.view.AdIconView;

class BannerAdapter extends PagerAdapter {
	final BannerView fragment;

	BannerAdapter(BannerView fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.ads.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		AdIconView page = new AdIconView(container.getContext());
		page.setScaleType(ImageView.ScaleType.CENTER_CROP);
		page.setDataSource(fragment.ads.get(position));
		container.addView(page);
		// The view itself is the page key, which isViewFromObject compares by identity.
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
