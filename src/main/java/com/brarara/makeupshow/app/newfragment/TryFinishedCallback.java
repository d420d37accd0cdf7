/*
 * Reply callback for the trymakeupfinish bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class TryFinishedCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	TryFinishedCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		
	}
}
