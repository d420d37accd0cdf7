/*
 * Maps a tab index, fixed at construction, to a fragment switch and an analytics event. Each index
 * from 0 to 3 passes its own fragment tag, the activity's fragmentManager and null to
 * switchFragment, then logs a MobclickAgent event; any other index does nothing.
 */
package com.brarara.makeup.pluginFramework;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TabClickListener implements View.OnClickListener {
	final PluginMainActivity activity;
	/**
	 * Set once in the constructor; onClick only reads it.
	 */
	private int tabIndex;

	public TabClickListener(PluginMainActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		switch (tabIndex) {
		case 0:
			activity.switchFragment(0, "home_fragment",
					activity.fragmentManager, null);
			MobclickAgent.onEvent(activity.getApplicationContext(), "makeup_main");
			break;

		case 1:
			activity.switchFragment(1, "tryroom_fragment",
					activity.fragmentManager, null);
			MobclickAgent.onEvent(activity.getApplicationContext(), "makeup_study");
			break;

		case 2:
			activity.switchFragment(2, "news_fragment", activity.fragmentManager,
					null);
			MobclickAgent.onEvent(activity.getApplicationContext(), "makeup_news");
			break;

		case 3:
			activity.switchFragment(3, "personcenter_fragment",
					activity.fragmentManager, null);
			MobclickAgent.onEvent(activity.getApplicationContext(), "makeup_my");
			break;

		default:
			break;
		}

	}
}
