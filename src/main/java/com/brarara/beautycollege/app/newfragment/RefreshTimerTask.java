/*
 * Posts message code 1 to the search fragment's handler, moving the follow-up work from the timer
 * thread to the handler's thread.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
	final SearchFragment owner;
	
	RefreshTimerTask(SearchFragment owner) {
		this.owner = owner;
	}
	
	public void run() {
		Message message = new Message();   
        message.what = 1;
        owner.handler.sendMessage(message);
	}
}
