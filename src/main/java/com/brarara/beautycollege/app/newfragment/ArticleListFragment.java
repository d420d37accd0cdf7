/*
 * Builds the article tab page. It inflates the layout and makes one home-column
 * ArticleRefreshController that is both the list's adapter and its tag. It hooks pull, tap and
 * scroll listeners, starts a type request and the first page load, then shows the entry bar. Each
 * of the bar's three buttons opens SingleTypeActivity with its own type.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The beauty-college tab: the article list of the home column; pull down refreshes, pull up
 * loads the next page, a row opens its article; the entries above the list open the search, the
 * waterfall and the pull list (SingleTypeActivity).
 */
public class ArticleListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.gybc_home_community_page_new_1, container, false);
		PullToRefreshListView listView = (PullToRefreshListView) root.findViewById(ViewIds.gybc_home_community_listview);
		ArticleRefreshController adapter = new ArticleRefreshController(getActivity(), listView,
				root.findViewById(ViewIds.gybc_home_community_nodata), ArticleRefreshController.HOME_COLUMN);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// Tag and adapter are the same controller object, so whatever reads the tag reaches the
		// rows being shown.
		listView.setTag(adapter);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullRefreshListener(this, listView));
		listView.setOnItemClickListener(new ItemClickListener(this, listView));
		listView.setOnScrollListener(new ScrollListener(this));
		// The type request's answer goes to EmptyCallback; the article load below does not wait
		// for it.
		new InformationTypeBusiness(getActivity()).request(new EmptyCallback(this));
		adapter.load();
		// The entries row is made visible here; PullListFragment uses the same layout and leaves
		// the row as the layout has it.
		root.findViewById(ViewIds.gybc_home_community_entries).setVisibility(View.VISIBLE);
		root.findViewById(ViewIds.gybc_home_community_search_entry).setOnClickListener(new SingleTypeClickListener(this, SingleTypeActivity.TYPE_SEARCH));
		root.findViewById(ViewIds.gybc_home_community_water_entry).setOnClickListener(new SingleTypeClickListener(this, SingleTypeActivity.TYPE_WATERFALL));
		root.findViewById(ViewIds.gybc_home_community_list_entry).setOnClickListener(new SingleTypeClickListener(this, SingleTypeActivity.TYPE_PULL_LIST));
		return root;
	}
}
