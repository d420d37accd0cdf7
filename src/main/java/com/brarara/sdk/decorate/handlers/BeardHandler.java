/*
 * Decoration panel for beards that keeps the base DecorationPanel behaviour and records a "Beard"
 * analytics event each time it is shown.
 */
package com.brarara.sdk.decorate.handlers;

import com.brarara.sdk.decorate.DecorateActivity;
import com.umeng.analytics.MobclickAgent;

public class BeardHandler extends DecorationPanel{
	
	public BeardHandler(DecorateActivity activity, String category) {
		super(activity, category);
	}

	@Override
	public void show() {
		super.show();
		MobclickAgent.onEvent(activity, "Beard");
	}
}
