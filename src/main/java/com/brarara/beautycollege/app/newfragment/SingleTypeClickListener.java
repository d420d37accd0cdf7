package com.brarara.beautycollege.app.newfragment;

import android.content.Intent;
import android.view.View;

/**
 * Opens SingleTypeActivity with the screen of one entry on the beauty-college tab.
 */
class SingleTypeClickListener implements View.OnClickListener {
	final ArticleListFragment owner;

	final int type;

	SingleTypeClickListener(ArticleListFragment articleListFragment, int type) {
		owner = articleListFragment;
		this.type = type;
	}

	@Override
	public void onClick(View view) {
		owner.startActivity(new Intent(owner.getActivity(), SingleTypeActivity.class).putExtra(SingleTypeActivity.KEY_TYPE, type));
	}
}
