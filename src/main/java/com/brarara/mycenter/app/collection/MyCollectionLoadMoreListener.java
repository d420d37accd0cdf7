/*
 * Forwards the list's load-more event to the adapter kept in the list view's tag; that tag must be
 * a MyCollectionAdapter or the cast throws.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.ui.SlideListView.OnLoadListener;

//加载事件
class MyCollectionLoadMoreListener implements OnLoadListener {
	final MyCollectionCenterActivity activity;
	
	MyCollectionLoadMoreListener(MyCollectionCenterActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		MyCollectionAdapter adapter = (MyCollectionAdapter) activity.listView
				.getTag();
		adapter.loadMore();
	}
}
