/*
 * Handles both pull directions of the article list. Each pull first stamps the loading layout with
 * the current date and time. It then calls the callbacks stored as the list view's tag: refresh on
 * a pull-down and loadMore on a pull-up. The tag is read at every pull, so whoever sets it can
 * swap or clear the callbacks at any time. While the tag is null the label still updates, but
 * nothing loads.
 */
package com.brarara.beautycollege.app.newfragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brarara.beautycollege.R;
import com.brarara.beautycollege.app.articlelist.ArticleListCallbacks;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2<ListView> {

    final ArticleListFragment owner;

    final PullToRefreshListView listView;

    PullRefreshListener(ArticleListFragment articleListFragment, PullToRefreshListView listView) {
        owner = articleListFragment;
        this.listView = listView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Abbreviated date and time, formatted for the view's context, shown as the last-updated
        // label.
        String label = DateUtils.formatDateTime(refreshView.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if(listView.getTag() != null) {
            ArticleListCallbacks callbacks = (ArticleListCallbacks)listView.getTag();
            callbacks.refresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same time stamp as in onPullDownToRefresh, so both directions show when the list last changed.
        String label = DateUtils.formatDateTime(refreshView.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Of the two directions, only the pull-up also replaces the pull label, using the loading
        // string resource.
        refreshView.getLoadingLayoutProxy().setPullLabel(refreshView.getContext().getString(R.string.gybc_loading));
        if(listView.getTag() != null) {
            ArticleListCallbacks callbacks = (ArticleListCallbacks)listView.getTag();
            callbacks.loadMore();
        }
    }
}
