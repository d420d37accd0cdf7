package com.brarara.beautycollege.app.articlelist;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * Drives one article list (a PullToRefreshListView or the waterfall's list) and its no-data view
 * (gybc_beauty_college_no_data, whose retry refreshes). Loads run on worker threads; one next-page
 * load at a time, and none past the last row.
 */
public class ArticleRefreshController extends ArticleListCallbacks {
	/** The column the beauty-college lists show. */
	public static final int HOME_COLUMN = 1;

	final View listView;
	final View emptyView;
	boolean loading;

	public ArticleRefreshController(Context context, View listView, View emptyView, int columnId) {
		super(context);
		this.listView = listView;
		this.emptyView = emptyView;
		this.columnId = columnId;
		emptyView.findViewById(IdRes.gybc_beautycolleage_nodata_retry).setOnClickListener(new RetryClickListener(this));
	}

	/** Starts the first load. */
	public void load() {
		loading = true;
		new Thread(new InitialLoadTask(this)).start();
	}

	/** The list has faded in: its first load starts. */
	public void onFadeFinished() {
		load();
	}

	@Override
	public void refresh() {
		loading = true;
		new Thread(new RefreshLoadTask(this)).start();
	}

	@Override
	public void loadMore() {
		if (loading) {
			return;
		}
		if (currentPage * 10 >= totalCount) {
			updateView();
			return;
		}
		loading = true;
		new Thread(listView instanceof PullToRefreshBase ? new NextPageLoadTask(this) : new MultiColumnNextPageLoadTask(this)).start();
	}

	@Override
	void applyEntries(List<HashTableEntry> list, int mode) {
		new EntryConvertTask(this, list, mode).execute(new Void[0]);
	}

	@Override
	void onLoadFailed() {
		updateView();
	}

	/** Redraws the rows on the UI thread (callers may be on worker threads). */
	void updateView() {
		((Activity) context).runOnUiThread(new ViewUpdateTask(this));
	}
}
