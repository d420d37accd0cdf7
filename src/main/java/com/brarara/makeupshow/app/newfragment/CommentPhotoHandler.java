/*
 * Records whether the page's comment photo overlay is open, so the activity's back key can close
 * it first.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class CommentPhotoHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	
	CommentPhotoHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		// Data 1 sets the flag; any other number clears it.
		if(Integer.parseInt(data) == 1){
			activity.commentPhotoVisible = true;
		} else {
			activity.commentPhotoVisible = false;
		}
	}
}
