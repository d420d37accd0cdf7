/*
 * Bridge handler that passes the page's try-button JSON to the activity's updateTryButton, which
 * shows or hides the button.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class ShowIconHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	
	ShowIconHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		this.activity.updateTryButton(data);
	}
}
