/*
 * Runs the article search. onCreateView binds the keyword field, the result list with its string
 * adapter, and the hint and empty layouts, and creates one SearchBusiness. The Enter key listener
 * leads to search, which hands the trimmed keyword and a SearchResultCallback to SearchBusiness.
 * The remaining methods change what is shown, and updateSearchResults reads the results
 * SearchBusiness keeps.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.R;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.network.SearchBusiness;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The article search: Enter in the keyword field searches; the titles found are listed, or the
 * empty state shows when there is none.
 */
public class SearchFragment extends Fragment {
	EditText keywordInput;
	View resultLayout;
	View hintLayout;
	View emptyLayout;
	Handler handler = new SearchResultHandler(this);
	List<String> results;
	SearchBusiness searchBusiness;
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.gybc_beauty_college_search, container, false);
		keywordInput = (EditText) root.findViewById(ViewIds.gybc_search_keyword);
		resultLayout = root.findViewById(ViewIds.gybc_search_result);
		hintLayout = root.findViewById(ViewIds.gybc_search_hint);
		emptyLayout = root.findViewById(ViewIds.gybc_search_empty);
		keywordInput.setOnKeyListener(new EnterKeyListener(this));
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		((ListView) resultLayout).setAdapter(adapter);
		searchBusiness = new SearchBusiness(getActivity());
		return root;
	}

	void search() {
		// The keyword is trimmed but not checked, so a blank field is sent as an empty keyword.
		searchBusiness.search(new SearchResultCallback(this), keywordInput.getText().toString().trim());
	}

	/** Hides the searching hint; the results show delay ms later (RefreshTimerTask). */
	void stopLoading(int delay) {
		hintLayout.setVisibility(View.GONE);
		// Timer(true) runs the task on a daemon thread, not the UI thread, after delay
		// milliseconds; each call makes a new Timer.
		new Timer(true).schedule(new RefreshTimerTask(this), delay);
	}

	void showError() {
		hintLayout.setVisibility(View.GONE);
		Toaster.getInstance().show(R.string.gybc_search_error, getActivity());
	}

	void updateSearchResults() {
		// A new list on each update, so results holds only the titles of the last search.
		results = new ArrayList<String>();
		for (InformationNewEntry entry : searchBusiness.results) {
			results.add(entry.title);
		}
		// Clearing first keeps titles from an earlier search out of the list.
		adapter.clear();
		adapter.addAll(results);
	}

	void showEmptyState() {
		// The empty state takes the result list's place.
		resultLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}
}
