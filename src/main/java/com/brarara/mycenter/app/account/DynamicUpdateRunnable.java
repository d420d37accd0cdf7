package com.brarara.mycenter.app.account;

/** Shows the guest's new dynamics list; type 0 ends a refresh, 1 a load-more. */
class DynamicUpdateRunnable implements Runnable {

	final GuestActivity activity;
	final int type;

	DynamicUpdateRunnable(GuestActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void run() {
		activity.showProgressDoingDialog(false);
		if (type == 0) {
			activity.listView.onRefreshComplete();
		} else if (type == 1) {
			activity.listView.onLoadComplete();
		}
		activity.listView.setResultSize(activity.adapter.getCount());
		activity.adapter.notifyDataSetChanged();
	}
}
