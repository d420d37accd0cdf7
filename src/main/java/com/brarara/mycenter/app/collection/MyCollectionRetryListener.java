/*
 * Reloads the list on tap through the adapter's refresh; taps made before activity.adapter is set
 * do nothing.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

//重试事件
class MyCollectionRetryListener implements View.OnClickListener {
	final MyCollectionCenterActivity activity;
	
	MyCollectionRetryListener(MyCollectionCenterActivity activity)
	{
	  this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
