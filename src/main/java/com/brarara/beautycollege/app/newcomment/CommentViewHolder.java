/*
 * Holds the nickname, content, time and thumbnail views of one comment row, together with its
 * CommentListController.
 */
package com.brarara.beautycollege.app.newcomment;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	TextView nicknameView;
	TextView contentView;
	TextView timeView;
	ImageView thumbnailView;
	final CommentListController owner;
	
	CommentViewHolder(CommentListController owner) {
		this.owner = owner;
	}
}
