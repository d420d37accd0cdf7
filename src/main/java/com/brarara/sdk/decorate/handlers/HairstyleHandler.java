/*
 * Decoration panel for hairstyles; after the base show it logs the analytics event named
 * "Hairpin", the same name HairpinHandler logs.
 */
package com.brarara.sdk.decorate.handlers;

import com.brarara.sdk.decorate.DecorateActivity;
import com.umeng.analytics.MobclickAgent;

public class HairstyleHandler extends DecorationPanel {
	
	public HairstyleHandler(DecorateActivity activity, String category) {
		super(activity, category);
	}

	@Override
	public void show() {
		super.show();
		MobclickAgent.onEvent(activity, "Hairpin");
	}	
}
