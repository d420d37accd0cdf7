/*
 * Copies the text of a tapped quick-comment row into the comment box, replacing what was typed; it
 * casts the row view to TextView.
 */
package com.brarara.makeupshow.makeup.module;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final CommentMakeUpModule owner;

	CommentItemClickListener(CommentMakeUpModule module) {
		owner = module;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.commentEdit.setText(((TextView)view).getText());
	}
}
