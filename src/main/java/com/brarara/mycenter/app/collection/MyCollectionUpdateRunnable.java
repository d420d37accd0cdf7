/*
 * Runs on the UI thread after each collection load to end the list indicator, hide the progress
 * dialog, choose between the empty state and the list, and redraw. With no entries it shows the
 * empty layout, hides the manage view and picks a tip based on network state. Otherwise it hides
 * the empty layout and the loading dialog and shows the manage view.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.StringRes;

class MyCollectionUpdateRunnable implements Runnable {
	final MyCollectionAdapter adapter;
	
	final int type;
	
	MyCollectionUpdateRunnable(MyCollectionAdapter adapter, int type)
	{
	  this.adapter = adapter;
	  this.type = type;
	}
	
	@Override
	public void run() {
		// Type 0 ends a pull-down refresh and type 1 a load-more; any other value stops neither
		// indicator.
		if (type == 0) {
			adapter.listView.onRefreshComplete();// 刷新后停止下滑动作
		} else if (1 == type) {
			adapter.listView.onLoadComplete();// 刷新后停止上滑动作
		}
		adapter.baseActivity.showProgressDoingDialog(false);
		if (adapter.getCount() == 0) {
			adapter.activity.noMessageLayout.setVisibility(View.VISIBLE);
			if (adapter.activity.manageView != null) {
				adapter.activity.manageView.setVisibility(View.GONE);
			}
			if (adapter.activity.isNetworkOkNotTip()) {
				adapter.activity.loadingDialog.showTip(true,
						StringRes.gymc_collection_center_no_collection_tip);
			} else {
				adapter.activity.loadingDialog.showTip(false,
						StringRes.gybc_beautycolleage_nodata_tip);
			}
		} else {
			adapter.activity.noMessageLayout.setVisibility(View.GONE);
			if (adapter.activity.manageView != null) {
				adapter.activity.manageView.setVisibility(View.VISIBLE);
			}
			adapter.activity.loadingDialog.hide();
		}
		adapter.listView.setResultSize(adapter.getCount());// 设置刷新完毕
		// Runs last, so the rows rebind from activity.collections only after the surrounding views
		// already match the new count.
		adapter.notifyDataSetChanged();
	}
}
