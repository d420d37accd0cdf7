/*
 * Finishes a list update on the UI thread: turns off the progress dialog, ends the pull-down
 * (option 0) or load-more (option 1) indicator, gives the list the adapter's row count, redraws it
 * and refreshes the empty-view count.
 */
package com.brarara.mycenter.app.message;

class UpdateListRunnable implements Runnable {
	
	final SystemMessageFragment fragment;
	
	final int option;
	
	UpdateListRunnable(SystemMessageFragment fragment, int option) {
		this.fragment = fragment;
		this.option = option;
	}

	@Override
	public void run() {
		fragment.activity.showProgressDoingDialog(false);
		if (fragment.listView != null) {
			if (option == 0) {
				fragment.listView.onRefreshComplete();
			} else if (1 == option) {
				fragment.listView.onLoadComplete();
			}
			if (fragment.adapter != null) {
				fragment.listView.setResultSize(fragment.adapter.getCount());
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.updateCount();
		}
	}
}
