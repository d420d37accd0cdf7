/*
 * Result callback for the article list fragment whose back method is empty, so it discards every
 * result, including failures.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class EmptyCallback implements ResultCallback {
	final ArticleListFragment owner;

	EmptyCallback(ArticleListFragment articleListFragment) {
		owner = articleListFragment;
	}

	@Override
	public void back(BaseResult result) {

	}

}
