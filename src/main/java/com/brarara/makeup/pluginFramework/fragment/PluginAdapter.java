/*
 * Feeds the plugin grid straight from BannerView's plugins list, so that list must be set before
 * the grid asks for rows. Each row reuses the recycled view when one is given, decodes the
 * plugin's icon square at 56 dp and sets the icon and name.
 */
package com.brarara.makeup.pluginFramework.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.util.DensityUtil;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginUtils;
import com.brarara.yuncamera.R;

class PluginAdapter extends BaseAdapter {
	final BannerView fragment;

	PluginAdapter(BannerView fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.plugins.size();
	}

	@Override
	public PluginInfo getItem(int position) {
		return fragment.plugins.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gy_plugin_item, parent, false);
		}
		PluginInfo info = getItem(position);
		// 56 dp converted to pixels, about 168 px at a density of 3.
		int size = DensityUtil.dip2px(parent.getContext(), 56);
		// decodeForPlugin runs on every getView call, including for recycled rows.
		Bitmap icon = PluginUtils.decodeForPlugin(parent.getContext(), null, info.getIconPath(),
				parent.getResources().getDisplayMetrics().densityDpi, true, info, size, size);
		((ImageView) convertView.findViewById(R.id.gy_plugin_icon)).setImageBitmap(icon);
		((TextView) convertView.findViewById(R.id.gy_plugin_name)).setText(info.getName());
		return convertView;
	}
}
