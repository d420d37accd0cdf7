/*
 * Handles the Weixin token reply: it reads access_token and openid and queues the user-info
 * request, whose listeners report back through this object's loginActivity.
 */
package com.brarara.mycenter.app.account;

import com.android.volley.Response.Listener;
import com.brarara.library.util.HeaderUtil;

import org.json.JSONObject;

class WeixinTokenListener implements Listener {

	final LoginActivity loginActivity;

	WeixinTokenListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onResponse(Object response) {
		requestUserInfo((JSONObject) response);
	}

	/**
	 * @category 进行用户信息请求
	 */
	public void requestUserInfo(JSONObject result) {
		if (result != null) {
			try {
				if (result != null) {
					// A reply without access_token or openid makes getString throw a
					// JSONException, which is caught and posted as message 5; lang zh_CN asks for
					// the info in Chinese.
					String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
							+ result.getString("access_token")
							+ "&openid="
							+ result.getString("openid") + "&lang=zh_CN";

					WeixinUserInfoRequest request = new WeixinUserInfoRequest(this,
							url, null, new WeixinUserInfoListener(this),
							new WeixinUserInfoErrorListener(this));

					HeaderUtil.addRequest(loginActivity.activity, request);
				}
			} catch (Exception e) {
				e.printStackTrace();
				loginActivity.handler.sendEmptyMessage(5);
			}
		}
	}

}
