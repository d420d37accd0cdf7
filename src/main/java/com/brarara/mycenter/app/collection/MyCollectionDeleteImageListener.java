/*
 * Deletes a collection entry when its delete icon, shown in manage mode, is tapped. The position
 * tag indexes the activity's list, and any exception is only logged.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.entry.CollectionEntry;

//删除点击事件
class MyCollectionDeleteImageListener implements View.OnClickListener {
	  final MyCollectionAdapter adapter;
	  
	  MyCollectionDeleteImageListener(MyCollectionAdapter adapter)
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
