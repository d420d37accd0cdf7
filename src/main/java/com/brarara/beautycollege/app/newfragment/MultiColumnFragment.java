/*
 * Builds the waterfall page the same way as the article tab, but on a
 * MultiColumnPullToRefreshListView. A home-column ArticleRefreshController serves as both adapter
 * and tag, and the multi-column listeners handle refresh, taps and scrolling.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.brarara.beautycollege.network.InformationTypeBusiness;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

/**
 * The articles as a two-column waterfall; pull down refreshes, stopping at the bottom loads the
 * next page.
 */
public class MultiColumnFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.fragment_beauty_college_water, container, false);
		MultiColumnPullToRefreshListView listView = (MultiColumnPullToRefreshListView) root.findViewById(ViewIds.gybc_home_community_listview);
		ArticleRefreshController adapter = new ArticleRefreshController(getActivity(), listView,
				root.findViewById(ViewIds.gybc_home_community_nodata), ArticleRefreshController.HOME_COLUMN);
		// No pull mode is set here, unlike the single-column list, so the view keeps its own
		// default.
		listView.setTag(adapter);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new MultiColumnRefreshListener(this, listView));
		listView.setOnItemClickListener(new MultiColumnItemClickListener(this, listView));
		listView.setOnScrollListener(new MultiColumnScrollListener(this, listView));
		// The type request and the first page load start together; load does not wait for the
		// request's answer.
		new InformationTypeBusiness(getActivity()).request(new FragmentNoopCallback(this));
		adapter.load();
		return root;
	}
}
