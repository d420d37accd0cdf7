/*
 * Listens to the pull list's scrolling without acting on it: onScroll is empty and every
 * scroll-state case only breaks.
 */
package com.brarara.beautycollege.app.newfragment;

import android.widget.AbsListView;

//滑动的，滚动的监听事件。  
class PullListScrollListener implements AbsListView.OnScrollListener {
	final PullListFragment owner;
	
	PullListScrollListener(PullListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Each known state is matched only to stop there, and any other value falls through the
		// switch with no effect.
		switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //停止 scroll 值是0 
          break;
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //滚动 scroll 值是1 
          break;
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING: //flying 值是2 
          break;
	    }
	}
}
