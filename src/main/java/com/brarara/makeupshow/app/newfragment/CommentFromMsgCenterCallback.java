/*
 * Reply callback for the commentfrommsgcenter bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class CommentFromMsgCenterCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	
	CommentFromMsgCenterCallback(MakeupShowActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCallBack(String data) {
		
	}
}
