/*
 * Plain holder for one message row's text and image views, together with the adapter the row
 * belongs to.
 */
package com.brarara.mycenter.app.message;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	TextView timeView, titleView, actionButton, contentView, nicknameView;
	
	ImageView contentImageView;
	
	ImageView icon;
	
	final ReplyCommentAdapter adapter;
	
	MessageViewHolder(ReplyCommentAdapter adapter) {
		this.adapter = adapter;
	}
	
}
