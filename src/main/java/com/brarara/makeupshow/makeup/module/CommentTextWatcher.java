/*
 * Calls the owning module's hasComment after every edit of the watched text. The before and during
 * callbacks do nothing.
 */
package com.brarara.makeupshow.makeup.module;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
	final CommentMakeUpModule owner;

	CommentTextWatcher(CommentMakeUpModule owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.hasComment();
	}
}
