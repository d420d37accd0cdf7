/*
 * Scroll listener for the article list fragment that does nothing. Every scroll state, including
 * -1, returns at once, and scroll position updates are ignored.
 */
package com.brarara.beautycollege.app.newfragment;

import android.widget.AbsListView;

class ScrollListener implements android.widget.AbsListView.OnScrollListener {

    final ArticleListFragment owner;

    ScrollListener(ArticleListFragment articleListFragment) {
        owner = articleListFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // All case labels fall through to the default return, so giving one state its own
        // behaviour means splitting the labels apart.
        switch (state) {
        case -1: 
        case SCROLL_STATE_IDLE: 
        case SCROLL_STATE_TOUCH_SCROLL: 
        case SCROLL_STATE_FLING: 
        default:
            return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount,
            int totalCount) {

    }
}
