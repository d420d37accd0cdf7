package com.brarara.mycenter.ui.PinnedHeaderExpandableListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A column whose first child, the header, folds away while the content below is dragged up, and
 * opens again on a drag down when the listener gives up the touch. On release the header snaps
 * open or shut; the listener hears whether it shows.
 */
public class StickyLayout extends LinearLayout {
	private final int touchSlop;
	private OnGiveUpTouchEventListener listener;
	private int fullHeight = -1;
	private int height;
	private float lastY;
	private boolean shown = true;

	public StickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
		this.listener = listener;
	}

	private View header() {
		return getChildAt(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (fullHeight < 0) {
			fullHeight = height = header().getHeight();
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - lastY;
			return Math.abs(dy) > touchSlop && (dy < 0 ? height > 0
					: height < fullHeight && listener != null && listener.giveUpTouchEvent(ev));
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			setHeaderHeight(height + (int) (ev.getY() - lastY));
			lastY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			setHeaderHeight(height > fullHeight / 2 ? fullHeight : 0);
		}
		return true;
	}

	private void setHeaderHeight(int newHeight) {
		height = Math.max(0, Math.min(fullHeight, newHeight));
		header().getLayoutParams().height = height;
		header().requestLayout();
		if (shown != height > 0) {
			shown = height > 0;
			if (listener != null) {
				listener.setSlideEnabled(shown);
			}
		}
	}
}
