package com.brarara.mycenter.app.collection;

import android.view.View;

//重试事件
class MyCollectionRetryListener implements View.OnClickListener {
	final MyCollectionCenterActivity activity;
	
	MyCollectionRetryListener(MyCollectionCenterActivity paramActivity)
	{
	  this.activity = paramActivity;
	}

	public void onClick(View paramView) {
		// Retry does nothing until the activity has an adapter.
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
