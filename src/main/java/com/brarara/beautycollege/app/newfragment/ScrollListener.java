package com.brarara.beautycollege.app.newfragment;

import android.widget.AbsListView;

/**
 * Scroll events are received but ignored.
 */
class ScrollListener implements android.widget.AbsListView.OnScrollListener {

    final ArticleListFragment owner;

    ScrollListener(ArticleListFragment articleListFragment) {
        owner = articleListFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Every state, listed or not, returns without action.
        switch (state) {
        case -1: 
        case 0: 
        case 1: 
        case 2: 
        default:
            return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount,
            int totalCount) {

    }
}
