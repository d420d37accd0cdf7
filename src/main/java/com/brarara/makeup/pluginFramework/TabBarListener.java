package com.brarara.makeup.pluginFramework;

import android.view.View;

import com.brarara.makeupshow.app.newfragment.FullscreenListener;
import com.brarara.yuncamera.R;

/** Hides the tab bar while the course tab plays a video full screen, and shows it again after. */
class TabBarListener implements FullscreenListener {
	final PluginMainActivity activity;

	TabBarListener(PluginMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFullscreenChanged(boolean show) {
		activity.findViewById(R.id.gy_main_tabbar).setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
