/*
 * Builds a plain home-column article list that fades in over 300 ms. Its controller is kept in a
 * field as well as in the list's tag and adapter.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.brarara.beautycollege.network.InformationTypeBusiness;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The articles in a plain list that fades in and then loads its rows.
 */
public class PullListFragment extends Fragment {
	ArticleRefreshController pullRefresher;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.gybc_home_community_page_new_1, container, false);
		PullToRefreshListView listView = (PullToRefreshListView) root.findViewById(ViewIds.gybc_home_community_listview);
		pullRefresher = new ArticleRefreshController(getActivity(), listView,
				root.findViewById(ViewIds.gybc_home_community_nodata), ArticleRefreshController.HOME_COLUMN);
		listView.setTag(pullRefresher);
		listView.setAdapter(pullRefresher);
		listView.setOnItemClickListener(new PullListItemClickListener(this, listView));
		listView.setOnScrollListener(new PullListScrollListener(this));
		// Neither a refresh listener nor a pull mode is set, and load is never called in this
		// method. The rows therefore wait for the fade's listener, which holds this fragment.
		new InformationTypeBusiness(getActivity()).request(new PullRefreshCallback(this));
		// Alpha 0 to 1 takes the list from invisible to fully opaque.
		Animation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(300);
		fade.setAnimationListener(new FadeAnimationListener(this));
		listView.startAnimation(fade);
		return root;
	}
}
