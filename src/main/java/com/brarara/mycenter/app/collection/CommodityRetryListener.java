package com.brarara.mycenter.app.collection;

import android.view.View;

//重试事件
class CommodityRetryListener implements View.OnClickListener {
	final CommodityCollectionActivity activity;

	CommodityRetryListener(CommodityCollectionActivity paramActivity)
	{
	  this.activity = paramActivity;
	}

	public void onClick(View paramView) {
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
