package com.brarara.makeup.pluginFramework.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginXmlParser;
import com.brarara.yuncamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the plugin entries of assets/plugins/plugins.xml; a tap opens the plugin's screen or
 * URL.
 */
public class BannerView extends Fragment {
	List<PluginInfo> plugins;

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
		return root;
	}
}
