package com.brarara.mycenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.R;

/**
 * The slide-to-delete list: ListViewCompat, a list with pull-to-refresh and load-more that hands
 * sideways drags to its SlideItemView rows, each of which slides its content left to show its
 * delete button.
 */
public class SlideListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoadMore();
	}

	/** Slide states: 0 closed, 1 moving, 2 open. */
	public interface OnSlideListener {
		void onSlide(View view, int status);
	}

	/** Second form of OnSlideListener. */
	public interface SlideListener {
		void onSlideStateChanged(View view, int state);
	}

	/**
	 * A list with one header (pull it down past its height to refresh) and a footer that shows
	 * loading, no more or no data; lifting the finger with the footer in sight loads more.
	 */
	public static class ListViewCompat extends ListView {
		private final TextView header;
		private final TextView footer;
		private OnRefreshListener refreshListener;
		private OnLoadListener loadListener;
		private boolean canSlide = true;
		private boolean canShowNoDataView;
		private boolean refreshing;
		private boolean loading;
		private boolean pulling;
		private int headerHeight;
		private float downY;
		private SlideItemView slideItem;

		public ListViewCompat(Context context) {
			this(context, null);
		}

		public ListViewCompat(Context context, AttributeSet attrs) {
			super(context, attrs);
			LayoutInflater inflater = LayoutInflater.from(context);
			header = (TextView) inflater.inflate(LayoutIds.gymc_slidelistview_pull_to_refresh_header, this, false);
			header.measure(0, 0);
			headerHeight = header.getMeasuredHeight();
			header.setPadding(0, -headerHeight, 0, 0);
			addHeaderView(header, null, false);
			footer = (TextView) inflater.inflate(LayoutIds.gymc_slidelistview_listview_footer, this, false);
			addFooterView(footer, null, false);
			setResultSize(-1);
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
			header.setPadding(0, -headerHeight, 0, 0);
		}

		public void onLoadComplete() {
			loading = false;
		}

		/** Shows in the footer how many rows the last load gave (0: no data); ends loading. */
		public void setResultSize(int size) {
			loading = false;
			footer.setVisibility(size < 0 || (size == 0 && !canShowNoDataView) ? View.GONE : View.VISIBLE);
			footer.setText(size == 0 ? R.string.gymc_slidelistview_no_data : R.string.gymc_slidelistview_more);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				downY = ev.getY();
				pulling = !refreshing && getFirstVisiblePosition() == 0;
				View row = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
				slideItem = canSlide && row instanceof SlideItemView ? (SlideItemView) row : null;
			}
			if (slideItem != null && slideItem.onRequireTouchEvent(ev)) {
				return true;
			}
			int pulled = (int) (ev.getY() - downY) / 2;
			if (pulling && action == MotionEvent.ACTION_MOVE && pulled > 0) {
				header.setPadding(0, pulled - headerHeight, 0, 0);
				header.setText(pulled > headerHeight ? R.string.gymc_slidelistview_release
						: R.string.gymc_slidelistview_pull);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				if (pulling && pulled > headerHeight && refreshListener != null) {
					refreshing = true;
					header.setPadding(0, 0, 0, 0);
					header.setText(R.string.gymc_slidelistview_refreshing);
					refreshListener.onRefresh();
				} else if (!refreshing) {
					header.setPadding(0, -headerHeight, 0, 0);
				}
				pulling = false;
				if (!loading && pulled < 0 && loadListener != null && getLastVisiblePosition() == getCount() - 1) {
					loading = true;
					footer.setVisibility(View.VISIBLE);
					footer.setText(R.string.gymc_slidelistview_loading);
					loadListener.onLoadMore();
				}
			}
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * A row whose content slides left over its delete button (IdRes.gymc_slideListView_delete);
	 * it reports its state to either listener form.
	 */
	public static class SlideItemView extends LinearLayout {
		private final ViewGroup content;
		private final View holder;
		private final int touchSlop;
		private OnSlideListener onSlideListener;
		private SlideListener slideListener;
		private float downX;
		private float downY;
		private int downScroll;
		private boolean sliding;

		public SlideItemView(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			LayoutInflater.from(context).inflate(LayoutIds.gymc_slidelistview_delete_slide_view_merge, this);
			content = (ViewGroup) findViewById(R.id.gymc_slideListView_content);
			holder = findViewById(R.id.gymc_slideListView_delete);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		public void setContentView(View view) {
			content.addView(view);
		}

		public void setOnSlideListener(OnSlideListener listener) {
			onSlideListener = listener;
		}

		public void setOnSlideListener(SlideListener listener) {
			slideListener = listener;
		}

		/** Closes the row at once. */
		public void reset() {
			scrollTo(0, 0);
		}

		/** Closes an open row and reports it closed. */
		public void shrink() {
			if (getScrollX() != 0) {
				scrollTo(0, 0);
				notifyState(0);
			}
		}

		/** Takes a sideways drag; true while the row is sliding. */
		public boolean onRequireTouchEvent(MotionEvent ev) {
			float dx = ev.getX() - downX;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				downScroll = getScrollX();
				sliding = false;
				return false;
			case MotionEvent.ACTION_MOVE:
				if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					sliding = true;
				}
				if (sliding) {
					scrollTo((int) Math.max(0, Math.min(holder.getWidth(), downScroll - dx)), 0);
					notifyState(1);
				}
				return sliding;
			default:
				if (sliding) {
					boolean open = getScrollX() > holder.getWidth() / 2;
					scrollTo(open ? holder.getWidth() : 0, 0);
					notifyState(open ? 2 : 0);
				}
				return sliding;
			}
		}

		private void notifyState(int state) {
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, state);
			}
			if (slideListener != null) {
				slideListener.onSlideStateChanged(this, state);
			}
		}
	}
}
