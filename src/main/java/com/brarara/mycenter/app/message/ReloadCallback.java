/*
 * Result callback for a system message pull: a non-null successful result re-reads every message
 * through messageDao.queryAll, and in every case updateList(0) then ends the refresh.
 */
package com.brarara.mycenter.app.message;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class ReloadCallback implements ResultCallback {

	final SystemMessageFragment fragment;
	
	ReloadCallback(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			fragment.messages = fragment.messageDao.queryAll();
		}
		fragment.updateList(0);
	}
}
