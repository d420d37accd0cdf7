/*
 * Bridge handler that finishes the hosting activity whenever the page calls it; the payload and
 * reply callback are ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class BackPressHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	
	BackPressHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		activity.finish();
	}
}
