package com.brarara.mycenter.app.account;

import android.graphics.Color;

/** One row of an edit-account wheel: its value, its text and its colour (the default highlighted). */
class WheelItem {
	final EditAccountActivity activity;
	int index;
	String name;
	int color;

	WheelItem(EditAccountActivity activity, int index, String name, boolean selected) {
		this.activity = activity;
		this.index = index;
		this.name = name;
		this.color = selected ? Color.rgb(0xff, 0x4f, 0x86) : Color.BLACK;
	}
}
