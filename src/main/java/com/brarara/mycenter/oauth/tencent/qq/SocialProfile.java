package com.brarara.mycenter.oauth.tencent.qq;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A QQ user's profile. The profile JSON carries no id, so the key is the open id of the current
 * session.
 */
public class SocialProfile {
	public String userkey;
	public String nickname;
	public String gender;
	public String headIcon;
	public String sign;
	public String province;
	public String city;
	public QQToken source;

	/** Null when the reply is not a profile (ret != 0) or there is no session. */
	public static SocialProfile parse(String json) {
		try {
			JSONObject user = new JSONObject(json);
			QQToken token = QqLogin.getToken();
			if (user.optInt("ret", -1) != 0 || token == null) {
				return null;
			}
			SocialProfile profile = new SocialProfile();
			profile.userkey = token.getOpenId();
			profile.nickname = user.optString("nickname");
			profile.gender = user.optString("gender");
			profile.headIcon = user.optString("figureurl_qq_2", user.optString("figureurl_qq_1"));
			profile.province = user.optString("province");
			profile.city = user.optString("city");
			return profile;
		} catch (JSONException e) {
			return null;
		}
	}
}
