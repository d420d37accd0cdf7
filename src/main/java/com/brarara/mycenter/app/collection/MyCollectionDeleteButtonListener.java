package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.entry.CollectionEntry;

//侧滑菜单删除点击事件
class MyCollectionDeleteButtonListener implements View.OnClickListener {
	final MyCollectionAdapter adapter;
	
	MyCollectionDeleteButtonListener(MyCollectionAdapter paramAdapter)
    {
	  this.adapter = paramAdapter;
    }
	
	@Override
	public void onClick(View arg0) {
		try {
			// This does the same lookup as the delete icon, driven by the slide menu button's
			// position tag.
			int index = Integer.valueOf(arg0.getTag().toString());
			CollectionEntry entry = adapter.activity.collections.get(index);
			adapter.activity.deleteCollection(entry);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
