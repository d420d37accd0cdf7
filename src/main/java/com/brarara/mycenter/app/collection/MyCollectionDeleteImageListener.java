package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.entry.CollectionEntry;

//删除点击事件
class MyCollectionDeleteImageListener implements View.OnClickListener {
	  final MyCollectionAdapter adapter;
	  
	  MyCollectionDeleteImageListener(MyCollectionAdapter paramAdapter)
	  {
	    this.adapter = paramAdapter;
	  }

		@Override
		public void onClick(View arg0) {
			try {
				// The index is the position tagged in getView. A missing tag, a null list or an
				// out-of-range index is caught and printed, and the click does nothing.
				int index = Integer.valueOf(arg0.getTag().toString());
				CollectionEntry entry = adapter.activity.collections.get(index);
				adapter.activity.deleteCollection(entry);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
