/*
 * Passes the page's reply to isshowtryicon into updateTryButton, the same path ShowIconHandler
 * uses.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class TryIconCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	TryIconCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		this.activity.updateTryButton(data);
	}
}
