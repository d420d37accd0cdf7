package com.brarara.sdk.decorate.handlers;

import com.brarara.sdk.decorate.DecorateActivity;
import com.umeng.analytics.MobclickAgent;

public class HairpinHandler extends DecorationPanel {
	
	public HairpinHandler(DecorateActivity activity, String category) {
		super(activity, category);
	}

	/**
	 * Logs the same "Hairpin" event as HairstyleHandler after the base show.
	 */
	@Override
	public void show() {
		super.show();
		MobclickAgent.onEvent(activity, "Hairpin");
	}
}
