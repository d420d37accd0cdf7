/*
 * Holds the views of one article row, its own page and total counters (total starting at 0), and
 * the ArticleAdapter it was made for.
 */
package com.brarara.beautycollege.app.articlelist;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.ui.DownloadProgressView;

class ArticleItemViewHolder {
	ImageView thumbnailView;
	TextView readCountView;
	TextView titleView;
	TextView commentCountView;
	ImageView coverView;
	ImageView cornerView;
	DownloadProgressView progressView;
	
	int currentPage;
	int totalCount = 0;
	
	final ArticleAdapter adapter;
	
	ArticleItemViewHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}
}
