/*
 * Connects the comment list's pull gestures to the controller: pulling down refreshes and pulling
 * up loads more. Each pull first stamps the loading header with the current date and time.
 */
package com.brarara.beautycollege.app.newcomment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CommentRefreshListener implements OnRefreshListener2<ListView> {
	final CommentCenterNewActivity activity;
	
	CommentRefreshListener(CommentCenterNewActivity activity) {
		this.activity = activity;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is an abbreviated date and time in the device's locale, shown as the
        // last-updated text.
        String label = DateUtils.formatDateTime(refreshView.getContext(), System.currentTimeMillis(), 
        		DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        
        // If no controller is set yet, only the label changes.
        if (activity.listController != null) {
        	activity.listController.refresh();
        }
	}
	
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(refreshView.getContext(), System.currentTimeMillis(), 
        		DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        
        if (activity.listController != null) {
        	activity.listController.loadMore();
        }
	}
}
