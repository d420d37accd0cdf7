/*
 * Handles a failed Weixin user-info request by logging the Volley error and posting message 5
 * through the token listener's LoginActivity handler.
 */
package com.brarara.mycenter.app.account;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WeixinUserInfoErrorListener implements ErrorListener {
	
	final WeixinTokenListener tokenListener;

	WeixinUserInfoErrorListener(WeixinTokenListener tokenListener) {
		this.tokenListener = tokenListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		tokenListener.loginActivity.handler.sendEmptyMessage(5);
	}
}
