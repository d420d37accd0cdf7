/*
 * Posted by BaseActivity.showProgressDoingDialog to show or dismiss the activity's loading dialog,
 * doing nothing when the dialog is null or the activity is destroyed.
 */
package com.brarara.library.app;

class ProgressDialogRunnable implements Runnable {
	final BaseActivity activity;
	final boolean showing;
	
	ProgressDialogRunnable(final BaseActivity owner, boolean showing){
		this.activity = owner;
		this.showing = showing;
	}
	
	@Override
	public void run() {
		if(showing){
			if(activity.mLoading != null&&!activity.isDestroyed)
				activity.mLoading.show(activity);
		}else{
			if(activity.mLoading != null && !activity.isDestroyed)
				activity.mLoading.dismiss();
		}
	}
	
}
