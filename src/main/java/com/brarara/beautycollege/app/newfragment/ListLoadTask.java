/*
 * Asks the activity's SelectionArticleLoader for the articles of its selection id, and
 * ArticleListCallback receives the result. contentLoader must already be set when this runs.
 */
package com.brarara.beautycollege.app.newfragment;

class ListLoadTask implements Runnable {
	final BeautyCollegeSelectionActivity activity;
	
	ListLoadTask(BeautyCollegeSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentLoader.load(new ArticleListCallback(this), activity.selectionId);
	}
}
