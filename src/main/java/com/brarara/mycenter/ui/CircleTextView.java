package com.brarara.mycenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The round unread badge; its layout gives it the round background. */
public class CircleTextView extends TextView {
	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNotifiText(int count) {
		setText(String.valueOf(count));
	}
}
