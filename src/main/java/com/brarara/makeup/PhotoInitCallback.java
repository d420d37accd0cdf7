/*
 * Only logs, under the tag MyApplication, the reply handed to back; nothing else is done with the
 * result.
 */
package com.brarara.makeup;

import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class PhotoInitCallback implements ResultCallback {
	final MyApplication application;

	PhotoInitCallback(MyApplication application) {
		this.application = application;
	}

	@Override
	public void back(BaseResult result) {
		Logger.log("MyApplication", "photo loader started: " + result);
	}
}
