package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

//回调后刷新列表
class MyCollectionDeleteCallback implements ResultCallback {
	final MyCollectionCenterActivity activity;
	
	MyCollectionDeleteCallback(MyCollectionCenterActivity paramActivity)
	{
	  this.activity = paramActivity;
	}

	public void back(BaseResult paramBaseResult) {
		// The progress dialog is hidden first, whatever the result.
		activity.showProgressDoingDialog(false);
		if ((paramBaseResult != null) && (paramBaseResult.isSuccess())) {
			
		}
		// The list reloads on every result, successful or not.
		if (activity.adapter != null) {
			activity.adapter.refresh();
		}
	}
}
