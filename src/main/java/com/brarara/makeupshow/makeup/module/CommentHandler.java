/*
 * Re-runs the owner's onConfirm for any message it receives, which is how the delayed retry
 * repeats.
 */
package com.brarara.makeupshow.makeup.module;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {
	final CommentMakeUpModule owner;

	CommentHandler(CommentMakeUpModule module) {
		owner = module;
	}

	public void handleMessage(Message message) {
		owner.stateListener.onConfirm();
	}
}
