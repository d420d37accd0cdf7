/*
 * Reply callback for the logincallback bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class LoginCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	LoginCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		
	}
}
