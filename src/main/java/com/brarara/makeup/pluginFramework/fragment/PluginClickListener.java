/*
 * Opens a tapped plugin. A plugin with an activity name starts that class explicitly, in its own
 * package or, when none is given, in this app's package. Any other plugin opens its URL with
 * ACTION_VIEW.
 */
package com.brarara.makeup.pluginFramework.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brarara.makeup.pluginFramework.PluginInfo;

class PluginClickListener implements AdapterView.OnItemClickListener {
	final BannerView fragment;

	PluginClickListener(BannerView fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PluginInfo info = fragment.plugins.get(position);
		Intent intent;
		// A null or empty activity name falls to the URL branch.
		if (!TextUtils.isEmpty(info.getActivity())) {
			String packageName = TextUtils.isEmpty(info.getPackageName())
					? fragment.getActivity().getPackageName() : info.getPackageName();
			intent = new Intent().setClassName(packageName, info.getActivity());
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
		}
		fragment.startActivity(intent);
	}
}
