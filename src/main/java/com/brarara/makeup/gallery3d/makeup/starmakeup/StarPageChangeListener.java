/*
 * Reacts to a page change by updating the arrows and selecting the matching source. It then either
 * shows that source's cached makeup bitmap through the pager adapter or, when no usable bitmap is
 * cached, asks the activity to load the makeup parameters again.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

import com.brarara.Logger;

class StarPageChangeListener implements ViewPager.OnPageChangeListener {
	final StarModuleMakeupActivity activity;

	StarPageChangeListener(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// With no sources, nothing is updated, not even the arrows.
		if (activity.sourceItems == null || activity.sourceItems.isEmpty()) {
			Logger.log("SOURE", "error");
			return;
		}
		Bitmap bitmap = null;
		activity.updateArrows(position);
			try {
				// currentSource is set before the bitmap lookup. If getCachedBitmap runs out of
				// memory, bitmap stays null and the finally block reloads the parameters for the
				// new source.
				activity.currentSource = activity.sourceItems
						.get(position);
				bitmap = activity
						.getCachedBitmap(activity.sourceItems.get(position)
								.getPackageName());

			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} finally {
				if ((bitmap == null || bitmap.isRecycled())
						&& activity.currentSource != null) {
					activity.loadMakeupParams(activity.sourceKey);
				} else if (bitmap != null && !bitmap.isRecycled()) {
					// The selected package is set only around instantiateItem and
					// notifyDataSetChanged. It is then reset to the literal string "null", so
					// later adapter calls see no selection.
					activity.pagerAdapter.setSelectedPackage(activity.currentSource
							.getPackageName());
					activity.pagerAdapter.instantiateItem(null, position);
					activity.pagerAdapter.notifyDataSetChanged();
					activity.pagerAdapter.setSelectedPackage("null");
				}
			}
	}

}
