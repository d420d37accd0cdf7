/*
 * Asks for more articles when the multi-column list stops scrolling with its last item visible.
 * The ArticleRefreshController is read from the list's tag at that moment, so the tag can be set
 * or replaced after this listener is attached. onScroll and the other scroll states are ignored.
 */
package com.brarara.beautycollege.app.newfragment;

import android.widget.AbsListView;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;

//滑动的，滚动的监听事件。  
class MultiColumnScrollListener implements PLA_AbsListView.OnScrollListener {
	final MultiColumnFragment owner;

	final MultiColumnPullToRefreshListView listView;
	
	MultiColumnScrollListener(MultiColumnFragment owner, MultiColumnPullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //停止 scroll 值是0 
          // The check runs only when scrolling becomes idle, so a fling past the bottom requests a
          // single load once it settles. For example, with 20 rows, a last visible position of 19
          // triggers the load.
          if (view.getLastVisiblePosition() == view.getCount() - 1) //已划到底部
          { //说明这个时候要去加在更多了。 
        	  // Without a tag, no load is requested.
        	  if (listView.getTag() != null) {
        		  ((ArticleRefreshController) listView.getTag()).loadMore(); 
        	  }
          }

          break;
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //滚动 scroll 值是1 
          break;
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING: //flying 值是2 
          break;
	    }
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		
	}
}
