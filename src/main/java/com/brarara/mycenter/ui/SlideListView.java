package com.brarara.mycenter.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarara.mycenter.R;

/**
 * The my-center lists: ListViewCompat (pull down to refresh, reach the end to load more, rows
 * that slide open) and its row SlideItemView. Slide states: 0 closed, 1 moving, 2 open.
 */
public class SlideListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoadMore();
	}

	public interface SlideListener {
		void onSlideStateChanged(View v, int state);
	}

	public interface OnSlideListener {
		void onSlide(View v, int status);
	}

	/** One header (the pull-to-refresh view) and one footer (the load-more text). */
	public static class ListViewCompat extends ListView implements AbsListView.OnScrollListener {
		private final View header;
		private final TextView headerText;
		private final TextView footer;
		private final int headerHeight;
		private OnRefreshListener refreshListener;
		private OnLoadListener loadListener;
		private SlideItemView touched;
		private boolean canSlide = true;
		private boolean canShowNoDataView = true;
		private boolean refreshing;
		private boolean loading;
		private float downY = -1;

		public ListViewCompat(Context context) {
			this(context, null);
		}

		public ListViewCompat(Context context, AttributeSet attrs) {
			super(context, attrs);
			LayoutInflater inflater = LayoutInflater.from(context);
			header = inflater.inflate(R.layout.gymc_slidelistview_pull_to_refresh_header, this, false);
			headerText = (TextView) header.findViewById(R.id.gymc_slidelistview_header_text);
			headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
			footer = (TextView) inflater.inflate(R.layout.gymc_slidelistview_listview_footer, this, false);
			addHeaderView(header, null, false);
			addFooterView(footer, null, false);
			showHeader(0, R.string.gymc_slidelistview_pull);
			setOnScrollListener(this);
		}

		public void setCanSlide(boolean canSlide) {
			this.canSlide = canSlide;
		}

		public void setCanShowNoDataView(boolean canShowNoDataView) {
			this.canShowNoDataView = canShowNoDataView;
		}

		public void setOnRefreshListener(OnRefreshListener listener) {
			refreshListener = listener;
		}

		public void setOnLoadListener(OnLoadListener listener) {
			loadListener = listener;
		}

		public void onRefreshComplete() {
			refreshing = false;
			showHeader(0, R.string.gymc_slidelistview_pull);
		}

		public void onLoadComplete() {
			loading = false;
			footer.setText(R.string.gymc_slidelistview_more);
		}

		/** Shows the footer for a list of size rows: the no-data text (if allowed) when empty. */
		public void setResultSize(int size) {
			footer.setText(size > 0 ? R.string.gymc_slidelistview_more : R.string.gymc_slidelistview_no_data);
			footer.setVisibility(size > 0 || canShowNoDataView ? View.VISIBLE : View.GONE);
		}

		private void showHeader(int height, int text) {
			header.setPadding(0, Math.min(height, headerHeight) - headerHeight, 0, 0);
			headerText.setText(text);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getActionMasked();
			if (canSlide && action == MotionEvent.ACTION_DOWN) {
				View child = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
				touched = child instanceof SlideItemView ? (SlideItemView) child : null;
			}
			if (canSlide && touched != null && touched.onRequireTouchEvent(ev)) {
				return true;
			}
			if (action == MotionEvent.ACTION_DOWN) {
				downY = getFirstVisiblePosition() == 0 && !refreshing ? ev.getY() : -1;
			} else if (downY >= 0 && action == MotionEvent.ACTION_MOVE) {
				int pulled = (int) (ev.getY() - downY) / 2;
				showHeader(pulled, pulled > headerHeight ? R.string.gymc_slidelistview_release
						: R.string.gymc_slidelistview_pull);
			} else if (downY >= 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
				boolean release = (ev.getY() - downY) / 2 > headerHeight && refreshListener != null;
				downY = -1;
				if (release) {
					refreshing = true;
					showHeader(headerHeight, R.string.gymc_slidelistview_refreshing);
					refreshListener.onRefresh();
				} else {
					showHeader(0, R.string.gymc_slidelistview_pull);
				}
			}
			return super.onTouchEvent(ev);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
					&& getCount() > getHeaderViewsCount() + getFooterViewsCount() && loadListener != null
					&& !loading && !refreshing) {
				loading = true;
				footer.setText(R.string.gymc_slidelistview_loading);
				loadListener.onLoadMore();
			}
		}

		@Override
		public void onScroll(AbsListView view, int first, int visible, int total) {
		}
	}

	/** A row: the content, with a delete holder to its right that a sideways drag reveals. */
	public static class SlideItemView extends LinearLayout {
		private final ViewGroup content;
		private final View holder;
		private SlideListener slideListener;
		private OnSlideListener onSlideListener;
		private float lastX;
		private float downX;
		private float downY;
		private boolean sliding;

		public SlideItemView(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			inflate(context, R.layout.gymc_slidelistview_delete_slide_view_merge, this);
			content = (ViewGroup) findViewById(R.id.gymc_slidelistview_view_content);
			holder = findViewById(R.id.gymc_slidelistview_holder);
		}

		public void setContentView(View view) {
			content.addView(view);
		}

		public void setOnSlideListener(SlideListener listener) {
			slideListener = listener;
		}

		public void setOnSlideListener(OnSlideListener listener) {
			onSlideListener = listener;
		}

		private void notifyState(int state) {
			if (slideListener != null) {
				slideListener.onSlideStateChanged(this, state);
			}
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, state);
			}
		}

		/** Slides closed with a short animation. */
		public void shrink() {
			if (getScrollX() != 0) {
				ObjectAnimator.ofInt(this, "scrollX", 0).setDuration(150).start();
				notifyState(0);
			}
		}

		/** Closes at once. */
		public void reset() {
			scrollTo(0, 0);
		}

		/** Follows a sideways drag; true while the row takes the gesture. */
		public boolean onRequireTouchEvent(MotionEvent ev) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = ev.getX();
				downY = ev.getY();
				sliding = false;
				return false;
			case MotionEvent.ACTION_MOVE:
				if (!sliding && Math.abs(ev.getX() - downX) > 2 * Math.abs(ev.getY() - downY)
						&& Math.abs(ev.getX() - downX) > 10) {
					sliding = true;
					notifyState(1);
				}
				if (sliding) {
					scrollTo((int) Math.max(0, Math.min(holder.getWidth(), getScrollX() + lastX - ev.getX())), 0);
				}
				lastX = ev.getX();
				return sliding;
			default:
				if (!sliding) {
					return false;
				}
				boolean open = getScrollX() > holder.getWidth() / 2;
				scrollTo(open ? holder.getWidth() : 0, 0);
				notifyState(open ? 2 : 0);
				sliding = false;
				return true;
			}
		}
	}
}
