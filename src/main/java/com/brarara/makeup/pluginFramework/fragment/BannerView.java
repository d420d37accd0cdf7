/*
 * Shows the plugin grid and, once ads arrive, the ad banner above it. onCreateView inflates the
 * layout and loads the plugin list, using an empty list when the parser returns null. It hands the
 * fragment itself to PluginAdapter and PluginClickListener, which read its plugins field. Ads can
 * come before or after the view exists: setAds always keeps them, and showAds runs either at once
 * or later from onCreateView. showAds rebuilds one dot per ad, attaches a new pager adapter and
 * page listener, and reveals the banner layout.
 */
package com.brarara.makeup.pluginFramework.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginXmlParser;
import com.brarara.yuncamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the ad banner (one page per ad, a dot per page, the current page's dot marked) above
 * the plugin entries of assets/plugins/plugins.xml; a tap opens the ad, or the plugin's screen or
 * URL. The banner stays hidden until ads are set.
 */
public class BannerView extends Fragment {
	/**
	 * Set in onCreateView before the grid's adapter is attached, and never null after that.
	 */
	List<PluginInfo> plugins;
	List<AdInfoEntry> ads;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.gy_banner_view, container, false);
		plugins = new PluginXmlParser().loadPlugins(getActivity());
		if (plugins == null) {
			plugins = new ArrayList<PluginInfo>();
		}
		GridView grid = (GridView) root.findViewById(R.id.gy_plugin_grid);
		grid.setAdapter(new PluginAdapter(this));
		grid.setOnItemClickListener(new PluginClickListener(this));
		// Ads set before the view existed are shown here. Ads set later go through setAds.
		if (ads != null) {
			showAds(root);
		}
		return root;
	}

	public void setAds(List<AdInfoEntry> ads) {
		this.ads = ads;
		// getView is null before onCreateView, so the ads are only stored here and onCreateView
		// shows them.
		if (getView() != null) {
			showAds(getView());
		}
	}

	private void showAds(View root) {
		LinearLayout dots = (LinearLayout) root.findViewById(R.id.gy_banner_dots);
		// Clearing first keeps one dot per ad when setAds runs again: 3 ads then 2 leave 2 dots,
		// not 5.
		dots.removeAllViews();
		for (int i = 0; i < ads.size(); i++) {
			ImageView dot = new ImageView(getActivity());
			// The padding is in raw pixels, not dp.
			dot.setPadding(4, 0, 4, 0);
			dot.setImageResource(i == 0 ? R.drawable.gy_banner_index_p : R.drawable.gy_banner_index);
			dots.addView(dot);
		}
		ViewPager pager = (ViewPager) root.findViewById(R.id.gy_banner_pager);
		pager.setAdapter(new BannerAdapter(this));
		pager.setOnPageChangeListener(new BannerPageListener(this));
		root.findViewById(R.id.gy_banner_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * Marks the dot at index page and unmarks the rest; a page at or beyond the dot count leaves
	 * every dot unmarked. It needs the view to exist.
	 */
	void markDot(int page) {
		LinearLayout dots = (LinearLayout) getView().findViewById(R.id.gy_banner_dots);
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(i == page ? R.drawable.gy_banner_index_p : R.drawable.gy_banner_index);
		}
	}
}
