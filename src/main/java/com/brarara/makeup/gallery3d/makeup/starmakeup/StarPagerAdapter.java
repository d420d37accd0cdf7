package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarara.library.util.BitmapUtil;
import com.brarara.sourcecenter.SourceItemData;

import java.util.List;

/**
 * One page per star look showing the photo with the look applied (cached per look), else the
 * photo, else (no photo) the look's preview. instantiateItem(null, position) redraws the page
 * already shown at position: with the marker "null" the original photo, with a package marker
 * (selected, else updated) that look's cached result.
 */
class StarPagerAdapter extends PagerAdapter {
	final StarModuleMakeupActivity activity;
	final List<SourceItemData> items;
	final String sourceKey;
	final SparseArray<ImageView> pages = new SparseArray<ImageView>();
	private String updatedPackage = "null";
	private String selectedPackage = "null";

	StarPagerAdapter(StarModuleMakeupActivity activity, List<SourceItemData> items, String sourceKey) {
		this.activity = activity;
		this.items = items;
		this.sourceKey = sourceKey;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	SourceItemData getSourceItem(int position) {
		return items.get(position);
	}

	void setUpdatedPackage(String packageName) {
		updatedPackage = packageName;
	}

	void setSelectedPackage(String packageName) {
		selectedPackage = packageName;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (container == null) {
			String marker = "null".equals(selectedPackage) ? updatedPackage : selectedPackage;
			ImageView page = pages.get(position);
			if (page != null) {
				page.setImageBitmap("null".equals(marker) ? activity.getBitmap(sourceKey)
						: activity.getCachedBitmap(marker));
			}
			return page;
		}
		ImageView page = new ImageView(activity);
		Bitmap bitmap = activity.getCachedBitmap(items.get(position).getPackageName());
		if (bitmap == null) {
			bitmap = activity.getBitmap(sourceKey);
		}
		if (bitmap == null) {
			bitmap = BitmapUtil.decodeBitmap(activity, items.get(position).getPreviewThumbnail());
		}
		page.setImageBitmap(bitmap);
		container.addView(page);
		pages.put(position, page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		pages.remove(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
