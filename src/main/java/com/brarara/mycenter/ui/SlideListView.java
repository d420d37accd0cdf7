/*
 * ListViewCompat hands each touch first to the row found on ACTION_DOWN, which may claim it for a
 * sideways slide. It then tracks the pull-to-refresh before normal ListView scrolling. Refresh and
 * load-more each run one at a time: the flag set when a listener is called stays set until
 * onRefreshComplete, or onLoadComplete or setResultSize, clears it. SlideItemView moves itself
 * with scrollTo, and a Scroller, driven by computeScroll, animates the snap on release.
 */
package com.brarara.mycenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.brarara.mycenter.R;

/**
 * The my-center lists: ListViewCompat, a ListView with exactly one pull-to-refresh header (item
 * positions are one past the data index) and a load-more footer, and SlideItemView, a row that
 * slides left to show its delete button. Slide states: 0 closed, 1 moving, 2 open.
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

	public static class ListViewCompat extends ListView implements AbsListView.OnScrollListener {
		private final View header;
		private final TextView headerText;
		private final TextView footer;
		private final int headerHeight;
		private boolean canSlide = true;
		private boolean canShowNoDataView = true;
		private boolean refreshing;
		private boolean loading;
		private int resultSize = -1;
		private float downY = -1;
		private int pull;
		private SlideItemView touched;
		private OnRefreshListener refreshListener;
		private OnLoadListener loadListener;

		public ListViewCompat(Context context) {
			this(context, null);
		}

		public ListViewCompat(Context context, AttributeSet attrs) {
			super(context, attrs);
			LayoutInflater inflater = LayoutInflater.from(context);
			// The view is inflated unattached because the ListView takes it only through
			// addHeaderView.
			header = inflater.inflate(R.layout.gymc_slidelistview_pull_to_refresh_header, this, false);
			headerText = (TextView) header.findViewById(R.id.gymc_slidelistview_header_text);
			// The height comes from the text's layout params, so the layout must give it a fixed
			// size; that size is the top padding used to hide the header.
			headerHeight = headerText.getLayoutParams().height;
			// A top padding of minus the header height pushes the header above the list's top,
			// hiding it at rest.
			showHeader(-headerHeight, R.string.gymc_slidelistview_pull);
			// The header and footer are added as not selectable, so taps on them do not count as
			// item clicks.
			addHeaderView(header, null, false);
			footer = (TextView) inflater.inflate(R.layout.gymc_slidelistview_listview_footer, this, false);
			addFooterView(footer, null, false);
			setOnScrollListener(this);
		}

		public void setCanSlide(boolean canSlide) {
			this.canSlide = canSlide;
		}

		public void setCanShowNoDataView(boolean canShow) {
			canShowNoDataView = canShow;
			updateFooter();
		}

		public void setOnRefreshListener(OnRefreshListener listener) {
			refreshListener = listener;
		}

		public void setOnLoadListener(OnLoadListener listener) {
			loadListener = listener;
		}

		public void onRefreshComplete() {
			refreshing = false;
			showHeader(-headerHeight, R.string.gymc_slidelistview_pull);
		}

		public void onLoadComplete() {
			loading = false;
			updateFooter();
		}

		/** The number of rows the adapter now has; it also ends a load-more. */
		public void setResultSize(int size) {
			resultSize = size;
			onLoadComplete();
		}

		private void updateFooter() {
			// The footer text is chosen in this order: loading wins; any rows give the "more"
			// text; zero rows give no-data only when allowed; everything else, including the
			// starting -1, gives the empty text.
			footer.setText(loading ? R.string.gymc_slidelistview_loading : resultSize > 0
					? R.string.gymc_slidelistview_more : canShowNoDataView && resultSize == 0
					? R.string.gymc_slidelistview_no_data : R.string.gymc_slidelistview_empty);
		}

		private void showHeader(int top, int text) {
			header.setPadding(0, top, 0, 0);
			headerText.setText(text);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getActionMasked();
			if (canSlide) {
				if (action == MotionEvent.ACTION_DOWN) {
					// Off any row, pointToPosition gives -1; the index then goes negative,
					// getChildAt returns null, and no row is touched.
					View child = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY())
							- getFirstVisiblePosition());
					touched = child instanceof SlideItemView ? (SlideItemView) child : null;
				}
				// While a row slides it takes the move, so the list neither scrolls nor tracks a
				// pull for that event.
				if (touched != null && touched.onRequireTouchEvent(ev)) {
					return true;
				}
			}
			if (refreshListener != null && !refreshing) {
				if (action == MotionEvent.ACTION_DOWN) {
					// A pull is tracked only if the gesture starts with the header row first on
					// screen; -1 means no pull.
					downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
					pull = 0;
				} else if (action == MotionEvent.ACTION_MOVE && downY >= 0) {
					// The pull is half the finger's travel. For example, 160 px down with
					// headerHeight 60 gives pull 80, a top padding of 20 and the release text.
					pull = Math.max(0, (int) (ev.getY() - downY) / 2);
					showHeader(pull - headerHeight, pull >= headerHeight
							? R.string.gymc_slidelistview_release : R.string.gymc_slidelistview_pull);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					// Only a pull that reached the full header height starts a refresh; the header
					// then stays open at padding 0 until onRefreshComplete.
					if (downY >= 0 && pull >= headerHeight) {
						refreshing = true;
						showHeader(0, R.string.gymc_slidelistview_refreshing);
						refreshListener.onRefresh();
					} else {
						showHeader(-headerHeight, R.string.gymc_slidelistview_pull);
					}
					downY = -1;
				}
			}
			// super still runs, so the list keeps scrolling normally alongside the pull.
			return super.onTouchEvent(ev);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Coming to rest on the footer asks for more, once until the load ends.
			if (scrollState == SCROLL_STATE_IDLE && loadListener != null && !loading && !refreshing
					&& resultSize > 0 && getLastVisiblePosition() == getCount() - 1) {
				// The flag is set before the listener is called, so later idle states do not ask
				// again. getCount includes the header and the footer, so getCount() - 1 is the
				// footer.
				loading = true;
				updateFooter();
				loadListener.onLoadMore();
			}
		}

		@Override
		public void onScroll(AbsListView view, int first, int visible, int total) {
		}
	}

	public static class SlideItemView extends LinearLayout {
		private final LinearLayout content;
		private final View holder;
		private final Scroller scroller;
		private final int touchSlop;
		private SlideListener slideListener;
		private OnSlideListener onSlideListener;
		private float downX;
		private float downY;
		private float lastX;
		private boolean sliding;

		public SlideItemView(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			// The merge layout puts the content and the delete holder directly into this row.
			inflate(context, R.layout.gymc_slidelistview_delete_slide_view_merge, this);
			content = (LinearLayout) findViewById(R.id.gymc_slidelistview_content);
			holder = findViewById(R.id.gymc_slidelistview_holder);
			scroller = new Scroller(context);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		/** The row's own view, as wide as the row; the delete holder lies beyond it. */
		public void setContentView(View view) {
			content.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The content is set to the row's full width, pushing the holder past the right edge;
			// it shows only when the row is scrolled.
			content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		public void setOnSlideListener(SlideListener listener) {
			slideListener = listener;
		}

		public void setOnSlideListener(OnSlideListener listener) {
			onSlideListener = listener;
		}

		private void report(int state) {
			if (slideListener != null) {
				slideListener.onSlideStateChanged(this, state);
			}
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, state);
			}
		}

		private void slideTo(int x) {
			// This is a 200 ms animation from the current offset to x; computeScroll applies each
			// step.
			scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
			invalidate();
		}

		/** Closes the row with an animation. */
		public void shrink() {
			if (getScrollX() != 0) {
				slideTo(0);
			}
		}

		/** Closes the row at once. */
		public void reset() {
			scroller.abortAnimation();
			scrollTo(0, 0);
		}

		/** Takes a touch of the list on this row; true while it slides the row sideways. */
		public boolean onRequireTouchEvent(MotionEvent ev) {
			float x = ev.getX();
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = x;
				downY = ev.getY();
				sliding = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Sliding starts only once horizontal travel passes the touch slop and exceeds
				// vertical travel, so vertical drags stay list scrolls.
				if (!sliding && Math.abs(x - downX) > touchSlop
						&& Math.abs(x - downX) > Math.abs(ev.getY() - downY)) {
					sliding = true;
				}
				if (sliding) {
					// A finger moving left scrolls the row right, clamped to 0..holder width. For
					// example, holder 120, scrollX 100 and a 40 px move left give 140, clamped to
					// 120.
					scrollTo(Math.max(0, Math.min(holder.getWidth(), (int) (getScrollX() + lastX - x))), 0);
					report(1);
				}
				lastX = x;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (sliding) {
					// The row snaps open past half the holder: with holder 120, an offset of 70
					// opens and 50 closes.
					boolean open = getScrollX() > holder.getWidth() / 2;
					slideTo(open ? holder.getWidth() : 0);
					report(open ? 2 : 0);
					sliding = false;
					// Returning true consumes the lift that ends a slide, so the list does not
					// treat it as a tap.
					return true;
				}
				break;
			default:
				break;
			}
			// ACTION_DOWN returns false here, so the list still sees the press for scrolling and
			// clicks.
			return sliding;
		}

		@Override
		public void computeScroll() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				// postInvalidate keeps frames coming until the Scroller reports it has finished.
				postInvalidate();
			}
		}
	}
}
