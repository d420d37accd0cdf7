// Stand-in for PinterestLikeAdapterView's pull-to-refresh multi-column list (com.huewu.pla, not on
// Maven Central): a drag down by more than a fifth of its height from the top asks its listener to
// refresh. It draws no pull header.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public class MultiColumnPullToRefreshListView extends PLA_AbsListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	private float downY;

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** Ends a refresh; with no header shown there is nothing to hide. */
	public void onRefreshComplete() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && refreshListener != null
				&& grid.getFirstVisiblePosition() == 0 && event.getY() - downY > getHeight() / 5f) {
			refreshListener.onRefresh();
		}
		return super.dispatchTouchEvent(event);
	}
}
