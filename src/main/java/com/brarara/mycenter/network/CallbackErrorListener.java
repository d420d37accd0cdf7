package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

/**
 * Needs no business reference. Any error reaches the callback only as a general error result.
 */
final class CallbackErrorListener implements com.android.a.u {
	final ResultCallback context;

	CallbackErrorListener(ResultCallback callback) {
		this.context = callback;
	}

	@Override
	public void onErrorResponse(com.android.a.aa error) {
		error.printStackTrace();
		if (this.context != null) {
			this.context.back(BaseResult.generalErrorBaseResult());
		}
	}
}
