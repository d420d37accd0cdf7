/*
 * Drives the activity's waiting dialog from message codes; the handler is created in an activity
 * field initializer, so it runs on the main thread. Other codes are ignored.
 */
package com.brarara.makeupshow.app.newfragment;

import android.os.Handler;
import android.os.Message;

import com.brarara.library.ui.WaitingDialog;

class MakeupShowHandler extends Handler {
	final MakeupShowActivity activity;
	MakeupShowHandler(MakeupShowActivity activity) {
		this.activity = activity;
	}

	@Override  
	public void handleMessage(Message msg) {  
		switch(msg.what) {
			// loading started: show the waiting dialog
			case 33:
				// The dialog is created once and reused for later loads.
				if(activity.loadingDialog == null){
					activity.loadingDialog = new WaitingDialog(activity, true);
				}
				// This check keeps repeated 33 messages from showing the dialog twice.
				if(!activity.loadingDialog.isShowing()){
					activity.loadingDialog.show();
				}
				break;
				
			// loading completed: dismiss the waiting dialog
			case 34:
				if(activity.loadingDialog!=null){
					activity.loadingDialog.dismiss();
				}
				break;
		}
	}
}
