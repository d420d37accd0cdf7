/*
 * Forwards taps in the multi-column list to the ArticleRefreshController stored as the list's tag,
 * passing the position unchanged. The tag is read at tap time, so it must hold that controller
 * whenever a tap can arrive.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.View;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;

class MultiColumnItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final MultiColumnFragment owner;
	
	final MultiColumnPullToRefreshListView listView;
	
	MultiColumnItemClickListener(MultiColumnFragment owner, MultiColumnPullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		((ArticleRefreshController) listView.getTag()).onItemClick(position);
	}
}
