/*
 * Reports a failed Weixin token request by logging the Volley error and posting message 5, the
 * same code the other login failures use.
 */
package com.brarara.mycenter.app.account;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LoginErrorListener implements ErrorListener {
	
	final LoginActivity loginActivity;
	
	LoginErrorListener(LoginActivity loginActivity){
		this.loginActivity = loginActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		loginActivity.handler.sendEmptyMessage(5);
	}
}
