/*
 * Passes the reply to the Weibo profile upload on to LoginActivity.onLoginResponse, which finishes
 * with the user or shows the layout again.
 */
package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class WeiboLoginCallback implements ResultCallback {
	
	final LoginActivity loginActivity;
	
	WeiboLoginCallback(LoginActivity loginActivity){
		this.loginActivity = loginActivity;
	}

	@Override
	public void back(BaseResult ret) {
		loginActivity.onLoginResponse(ret);
	}
}
