// Stand-in for PinterestLikeAdapterView (com.huewu.pla, not on Maven Central): the multi-column
// list, here a two-column GridView. Positions count the list's pull header at 0, as the
// library's pull-to-refresh list does.
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter>
		implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	public interface OnScrollListener {
		void onScrollStateChanged(PLA_AbsListView view, int scrollState);

		void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	protected final GridView grid;
	private OnScrollListener scrollListener;
	private OnItemClickListener clickListener;

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A two-column GridView does the layout here, so items line up in rows instead of
		// staggering as in the library's own columns.
		grid = new GridView(context);
		grid.setNumColumns(2);
		grid.setOnScrollListener(this);
		grid.setOnItemClickListener(this);
		addView(grid);
	}

	public void setAdapter(ListAdapter adapter) {
		grid.setAdapter(adapter);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		clickListener = listener;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public int getCount() {
		return grid.getCount() + 1;
	}

	public int getLastVisiblePosition() {
		return grid.getLastVisiblePosition() + 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(this, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(this, firstVisibleItem + 1, visibleItemCount, totalItemCount + 1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (clickListener != null) {
			clickListener.onItemClick(this, view, position + 1, id);
		}
	}
}
