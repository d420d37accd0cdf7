/*
 * After a delete request answers, hides the progress dialog and reloads the list through the
 * adapter's refresh whether the delete succeeded or not; this is skipped while no adapter is set.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

//回调后刷新列表
class MyCollectionDeleteCallback implements ResultCallback {
	final MyCollectionCenterActivity activity;
	
	MyCollectionDeleteCallback(MyCollectionCenterActivity activity)
	{
	  this.activity = activity;
	}

	public void back(BaseResult result) {
		activity.showProgressDoingDialog(false);
		if ((result != null) && (result.isSuccess())) {
			
		}
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
