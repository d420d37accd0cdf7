/*
 * Holds the looked-up views of one system-message row, stored as the row's tag so
 * SystemMessageAdapter can rebind a recycled row without calling findViewById again.
 */
package com.brarara.mycenter.app.message;

import android.widget.ImageView;
import android.widget.TextView;

class SystemMessageViewHolder {

	final SystemMessageAdapter adapter;

	TextView timeView;
	TextView titleView;
	ImageView bannerView;
	TextView deleteButton;
	ImageView avatarView;

	SystemMessageViewHolder(SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
