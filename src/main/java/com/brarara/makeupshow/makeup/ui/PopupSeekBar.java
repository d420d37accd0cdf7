/*
 * Seek bar that shows a text popup over its thumb while pressed. A touch down shows the
 * PopupWindow and a touch up dismisses it, and every event still goes to SeekBar so dragging
 * changes progress. Each onDraw moves the popup over the thumb, measuring the TextView
 * unconstrained to get its size, and setSeekBarText fills that TextView.
 */
package com.brarara.makeupshow.makeup.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class PopupSeekBar extends SeekBar {
	private static boolean DEBUG = false;

	private PopupWindow popupWindow;
	private View anchorView;
	private TextView textView;
	private int[] location = new int[2];
	private WindowManager windowManager;

	/**
	 * Drops the last character before display, e.g. "45%" shows as "45"; an empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public void setSeekBarText(String text) {
		String substring = text.substring(0, text.length() - 1);
		textView.setText(substring);
	}

	/**
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getLocationOnScreen(location);
			logDebug("mPosition = " + location[0] + "," + location[1]);
			logDebug("event : x = " + event.getX() + " ; y = " + event.getY());
			logDebug("mPopupWindow = " + popupWindow.getHeight() + ","
					+ popupWindow.getWidth());
			popupWindow.showAsDropDown(PopupSeekBar.this, location[0],
					location[1] - popupWindow.getHeight());
			break;
		case MotionEvent.ACTION_UP:
			popupWindow.dismiss();
			break;
		default:

		}
		return super.onTouchEvent(event);
	}

	private int measureWidth(View v){
	    v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    return v.getMeasuredWidth();
	}

	private int measureHeight(View v){
	    v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    return v.getMeasuredHeight();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		int currentProgress = getProgress();
		int maxProgress = getMax();
		int thumbWidth = 25; //thumb width
		// Assumes a 25-pixel thumb: progress 50 of max 100 on a 425-pixel bar gives 50 * 400 / 100
		// = 200 pixels from the bar's left. A max of 0 throws ArithmeticException here.
		int thumbOffset = currentProgress * (getWidth() - thumbWidth) / maxProgress;
		super.onDraw(canvas);

		if (popupWindow != null) {
			try {
				getLocationOnScreen(location);
				// Centres the popup over the thumb: the bar's screen x plus the thumb offset plus
				// half the thumb (12) minus half the popup width. The y passed is the display
				// height minus the bar's screen top, and any exception from the update is ignored.
				popupWindow.update(thumbOffset + location[0] - measureWidth(anchorView)/2 + thumbWidth/2,
					windowManager.getDefaultDisplay().getHeight() - location[1],
					measureWidth(anchorView) ,
					measureHeight(anchorView));
			} catch (Exception e) {
			}
		}

	}

	private void logDebug(String message) {
		if (DEBUG)
			Log.d("popup_seekbar", message);
	}

	/**
	 * With only a Context constructor, LayoutInflater can't create this view from XML; the popup
	 * is built once here around its TextView.
	 */
	protected PopupSeekBar(Context context) {
		super(context);
		textView = new TextView(context);
		anchorView = textView;
		popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
}
