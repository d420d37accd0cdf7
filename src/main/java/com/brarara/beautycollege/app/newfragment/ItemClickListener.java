/*
 * Forwards list item clicks to the callbacks object stored as the pull-to-refresh list view's tag,
 * passing along the clicked position.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.View;
import android.widget.AdapterView;

import com.brarara.beautycollege.app.articlelist.ArticleListCallbacks;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ArticleListFragment owner;

    final PullToRefreshListView listView;

    ItemClickListener(ArticleListFragment articleListFragment, PullToRefreshListView listView) {
        owner = articleListFragment;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag must already hold the callbacks object when an item is clicked; the position
        // goes through exactly as the adapter view reports it.
        ArticleListCallbacks callbacks = (ArticleListCallbacks)listView.getTag();
        callbacks.openItem(position);
    }
}
