/*
 * Reply callback for the pauseVideo bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class PauseVideoCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	
	PauseVideoCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		
	}
}
