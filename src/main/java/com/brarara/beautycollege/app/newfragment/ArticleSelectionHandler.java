/*
 * Delivers the loaded article list to the selection activity on the handler's thread, where the
 * rows are built.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Handler;
import android.os.Message;

class ArticleSelectionHandler extends Handler {
	
	/**
	 * Only this message code is acted on, and any other code is ignored.
	 */
	static final int MSG_ARTICLES_LOADED = 9001;
	final BeautyCollegeSelectionActivity activity;
	
	ArticleSelectionHandler(BeautyCollegeSelectionActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) { 
		switch(message.what) {
		case MSG_ARTICLES_LOADED:
			activity.showArticles(activity.articles);
			break;
		default:
			break;
		}
	}
}
