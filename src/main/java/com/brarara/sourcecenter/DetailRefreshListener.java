/*
 * Maps the two pull gestures to activity.loadPage. Pulling down always asks for page 1; pulling up
 * asks for one past the activity's current page.
 */
package com.brarara.sourcecenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling down reloads the first page, pulling up loads the next one. */
class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SourceCenterDetailActivity activity;

    DetailRefreshListener(SourceCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // activity.page is read at the moment of the pull, so with page 3 loaded this asks for
        // page 4.
        activity.loadPage(activity.page + 1);
    }
}
