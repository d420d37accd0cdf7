/*
 * Holds the views of one card-style article item, its own page and total counters (total starting
 * at 0), and the ArticleListCallbacks owner it was made for.
 */
package com.brarara.beautycollege.app.articlelist;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.ui.DownloadProgressView;

class CardViewHolder {
	ImageView thumbnailView;
	TextView titleView;
	TextView readCountView;
	TextView commentCountView;
	TextView dateView;
	ImageView avatarView;
	ImageView badgeView;
	ImageView imageView;
	ImageView tagView;
	ImageView iconView;
	ImageView cornerView;
	DownloadProgressView progressView;
	
	int currentPage;
	int totalCount = 0;
	
	final ArticleListCallbacks owner;
	
	CardViewHolder(ArticleListCallbacks owner) {
		this.owner = owner;
	}
}
