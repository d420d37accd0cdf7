/*
 * Feeds the album's grid from Gallery's photos list, so row positions are list indexes; each row
 * is an ImageView 100 dp tall, filling its column and cropped to the centre.
 */
package com.brarara.albumsdk.app;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarara.library.util.DensityUtil;

import java.io.File;

/**
 * The album's photos as square thumbnails.
 */
class PhotoAdapter extends BaseAdapter {
	final Gallery gallery;

	PhotoAdapter(Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public int getCount() {
		return gallery.photos.size();
	}

	@Override
	public File getItem(int position) {
		return gallery.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		// Only new views get size and scale type; recycled ones keep what they were given.
		if (view == null) {
			view = new ImageView(gallery);
			view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(gallery, 100)));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Decoded again on every bind; with maxSide 100 the sampled bitmap's longer side ends at
		// or below 200 px.
		view.setImageBitmap(gallery.decode(Uri.fromFile(getItem(position)), 100));
		return view;
	}
}
