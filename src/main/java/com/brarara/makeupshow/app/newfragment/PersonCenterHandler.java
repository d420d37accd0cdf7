/*
 * Opens the guest profile screen, named by class name, for the user id the page sends. Empty ids
 * and the viewer's own userKey are skipped, and any exception while starting the screen is printed
 * and swallowed.
 */
package com.brarara.makeupshow.app.newfragment;

import android.content.Intent;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class PersonCenterHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	PersonCenterHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	@Override
	public void handler(String data, CallBackFunction function) {
		try {
			if(!TextUtils.isEmpty(data)&&!data.equals(activity.userKey)){
				Intent intent = new Intent();
				intent.setClassName(activity, "com.brarara.mycenter.app.account.GuestActivity");
				intent.putExtra("key_guest_id",data);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
