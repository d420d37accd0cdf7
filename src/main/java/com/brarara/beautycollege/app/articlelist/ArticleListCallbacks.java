package com.brarara.beautycollege.app.articlelist;

import android.content.Context;

import com.brarara.beautycollege.network.HashTableBusiness;
import com.brarara.beautycollege.network.InformationTypeBusiness;
import com.brarara.beautycollege.network.ListBusiness;
import com.brarara.beautycollege.newentry.HashTableEntry;

import java.util.List;

/**
 * The paging state of an article list: the column's stored hash table (loader), its hash value
 * (hashStore) and the stored articles (entryStore); pages of 10 rows, currentPage from 1.
 */
public abstract class ArticleListCallbacks extends ArticleAdapter {
	final HashTableBusiness loader;
	final InformationTypeBusiness hashStore;
	final ListBusiness entryStore;
	int currentPage = 1;
	int totalCount;

	ArticleListCallbacks(Context context) {
		super(context);
		loader = new HashTableBusiness(context);
		hashStore = new InformationTypeBusiness(context);
		entryStore = new ListBusiness(context);
	}

	/** Shows the stored articles of list (mode 0: first page or refresh, 1: next page). */
	abstract void applyEntries(List<HashTableEntry> list, int mode);

	abstract void onLoadFailed();

	public void openItem(int position) {
		onItemClick(position);
	}

	public abstract void refresh();

	public abstract void loadMore();
}
