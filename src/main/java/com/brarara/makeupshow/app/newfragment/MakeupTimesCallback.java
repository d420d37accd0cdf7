/*
 * Reply callback for the makeuptimes bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class MakeupTimesCallback implements CallBackFunction {
	
	final MakeupShowActivity activity;
	MakeupTimesCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		
	}
}
