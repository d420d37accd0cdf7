/*
 * A decoration panel that also records a "Necklace" analytics event through MobclickAgent each
 * time it is shown.
 */
package com.brarara.sdk.decorate.handlers;

import com.brarara.sdk.decorate.DecorateActivity;
import com.umeng.analytics.MobclickAgent;

public class NecklacePanel extends DecorationPanel {

	public NecklacePanel(DecorateActivity activity, String category) {
		super(activity, category);
	}

	@Override
	public void show() {
		super.show();
		MobclickAgent.onEvent(activity,"Necklace");
	}
}
