/*
 * Bridge handler that opens a new MakeupShowActivity for the URL the page sends, adding the
 * viewer's user key when logged in. No comment id is passed, so the new page never enters comment
 * mode.
 */
package com.brarara.makeupshow.app.newfragment;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class AnotherActivityHandler implements BridgeHandler {
	
	final MakeupShowActivity activity;
	
	AnotherActivityHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		Intent intent = new Intent();
		intent.putExtra("key_comment_url", data);
		if(activity.isLoggedIn()){
			intent.putExtra("user_key", activity.userKey);
		}
		intent.setClass(this.activity, MakeupShowActivity.class);
		activity.startActivity(intent);
	}
}
