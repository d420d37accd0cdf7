/*
 * Forwards taps in the pull-to-refresh list to the ArticleAdapter stored as the list's tag,
 * passing the position unchanged. The tag must hold an ArticleAdapter whenever a tap can arrive.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.View;
import android.widget.AdapterView;

import com.brarara.beautycollege.app.articlelist.ArticleAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class PullListItemClickListener implements AdapterView.OnItemClickListener {
	final PullListFragment owner;
	
	final PullToRefreshListView listView;
	
	PullListItemClickListener(PullListFragment owner, PullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((ArticleAdapter) listView.getTag()).onItemClick(position);
	}
}
