/*
 * A retry click reloads the commodity collection list through its adapter. It does nothing when
 * the screen holds no adapter.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

//重试事件
class CommodityRetryListener implements View.OnClickListener {
	final CommodityCollectionActivity activity;

	CommodityRetryListener(CommodityCollectionActivity activity)
	{
	  this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
