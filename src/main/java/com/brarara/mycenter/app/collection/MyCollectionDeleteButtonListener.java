/*
 * Deletes a collection entry when the slide menu's delete button is tapped, taking the index from
 * the tag set in getView; failures in parsing or lookup are caught and logged.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.entry.CollectionEntry;

//侧滑菜单删除点击事件
class MyCollectionDeleteButtonListener implements View.OnClickListener {
	final MyCollectionAdapter adapter;
	
	MyCollectionDeleteButtonListener(MyCollectionAdapter adapter)
    {
	  this.adapter = adapter;
    }
	
	@Override
	public void onClick(View v) {
		try {
			int index = Integer.valueOf(v.getTag().toString());
			CollectionEntry entry = adapter.activity.collections.get(index);
			adapter.activity.deleteCollection(entry);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
