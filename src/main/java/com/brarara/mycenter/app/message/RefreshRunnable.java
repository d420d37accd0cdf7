/*
 * Closes the progress dialog and, if the list exists, ends its refresh or load-more state, gives
 * it the adapter's row count, redraws the rows and updates the fragment's count.
 */
package com.brarara.mycenter.app.message;

class RefreshRunnable implements Runnable {

	final ReplyCommentFragment fragment;

	final int option;

	RefreshRunnable(ReplyCommentFragment fragment, int option) {
		this.fragment = fragment;
		this.option = option;
	}

	@Override
	public void run() {
		fragment.activity.showProgressDoingDialog(false);
		if (fragment.listView != null) {
			// 0 ends a refresh and 1 a load-more; any other value ends neither.
			if (option == 0) {
				fragment.listView.onRefreshComplete();
			} else if (option == 1) {
				fragment.listView.onLoadComplete();
			}
			// Without an adapter, the list gets no new size and no redraw, but the count below is
			// still refreshed.
			if (fragment.adapter != null) {
				fragment.listView.setResultSize(fragment.adapter.getCount());
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.refreshCount();
		}
	}
}
