/*
 * Reply callback for the closephoto bridge call; the page's reply is ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class ClosePhotoCallback implements CallBackFunction {
	final MakeupShowActivity activity;
	
	ClosePhotoCallback(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(String data) {
		
	}
}
