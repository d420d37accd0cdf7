package com.brarara.mycenter.ui.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical picker: the adapter's rows in a scrolling column whose middle row is the selection.
 * When a drag or fling ends the column snaps to the nearest row; that, and every setSelection,
 * tells the listener.
 */
public class WheelView extends ScrollView {
	private final LinearLayout column;
	private final Runnable settleTask = new WheelSettleTask(this);
	private BaseAdapter adapter;
	private WheelChangedListener listener;
	private int selected;
	private int lastScrollY;
	private boolean scrollPending;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(new WheelDataObserver(this));
		fill();
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setOnEndFlingListener(WheelChangedListener listener) {
		this.listener = listener;
	}

	/** Rebuilds the rows from the adapter, with the first one selected. */
	void fill() {
		column.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			column.addView(adapter.getView(i, null, column));
		}
		selected = 0;
		scrollTo(0, 0);
	}

	private int rowHeight() {
		return column.getChildCount() == 0 ? 0 : column.getChildAt(0).getLayoutParams().height;
	}

	public int getSelectedItemPosition() {
		return selected;
	}

	public void setSelection(int position) {
		setCurrentItem(position, false);
	}

	/** Selects the row (kept within the rows) and tells the listener. */
	public void setCurrentItem(int position, boolean animate) {
		selected = Math.max(0, Math.min(position, adapter.getCount() - 1));
		if (animate) {
			smoothScrollTo(0, selected * rowHeight());
		} else {
			scrollTo(0, selected * rowHeight());
		}
		scrollPending = true;
		if (listener != null) {
			listener.onChanged(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// room above the first and below the last row, so that each can stand in the middle
		int pad = Math.max(0, (getMeasuredHeight() - rowHeight()) / 2);
		if (column.getPaddingTop() != pad) {
			column.setPadding(0, pad, 0, pad);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (scrollPending && getHeight() > 0) {
			scrollPending = false;
			scrollTo(0, selected * rowHeight());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			removeCallbacks(settleTask);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			lastScrollY = -1;
			postDelayed(settleTask, 50);
		}
		return handled;
	}

	/** Once the column has stopped, snaps to the nearest row and reports it. */
	void settle() {
		int y = getScrollY();
		if (y != lastScrollY) {
			lastScrollY = y;
			postDelayed(settleTask, 50);
		} else if (rowHeight() > 0) {
			setCurrentItem(Math.round((float) y / rowHeight()), true);
		}
	}
}
