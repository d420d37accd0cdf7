/*
 * Opens the tapped comment by asking the activity to open the position reduced by one, so list
 * position 1 opens comment index 0.
 */
package com.brarara.beautycollege.app.newcomment;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final CommentCenterNewActivity activity;
	
	CommentItemClickListener(CommentCenterNewActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openComment(position - 1);
	}
}
