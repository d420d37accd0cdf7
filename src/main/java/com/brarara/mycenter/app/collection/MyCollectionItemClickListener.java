/*
 * Opens a collection's detail screen when a row is tapped. The adapter comes from the list view's
 * tag, which must be a MyCollectionAdapter for the cast to succeed.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;
import android.widget.AdapterView;

//列表点击事件
class MyCollectionItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectionCenterActivity activity;
	
	MyCollectionItemClickListener(MyCollectionCenterActivity activity)
	{
	  this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyCollectionAdapter adapter = (MyCollectionAdapter) activity.listView
				.getTag();
		adapter.openDetail(position);
	}
}
