/*
 * Bridge handler for the page's login request. It stores the payload as loginExtra. It then
 * replies at once with the current user key, or opens the login screen, whose result later sends
 * the reply.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class LoginHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	
	LoginHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		activity.loginExtra = data;
		if(activity.isLoggedIn()){
			activity.notifyLoginCallback(activity.userKey);
		} else {
			activity.openLogin();
		}
	}
}
