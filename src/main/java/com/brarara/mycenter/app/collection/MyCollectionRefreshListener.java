/*
 * Forwards the list's pull-down refresh event to the adapter held in the list view's tag, which
 * must be a MyCollectionAdapter.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.ui.SlideListView.OnRefreshListener;

//刷新事件
class MyCollectionRefreshListener implements OnRefreshListener {
	final MyCollectionCenterActivity activity;
	
	MyCollectionRefreshListener(MyCollectionCenterActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onRefresh() {
		MyCollectionAdapter adapter = (MyCollectionAdapter) activity.listView
				.getTag();
		adapter.refresh();

	}
}
