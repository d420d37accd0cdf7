package com.brarara.mycenter.oauth.tencent.weixin;

import org.json.JSONObject;

/** A WeChat user's profile from sns/userinfo; WeChat's sex (1 male, 2 female) as the app's gender. */
public class UserProfile {
	public String userkey;
	public String nickname;
	public int gender;
	public String headIcon;
	public String province;
	public String city;

	/** Null for an error reply (no openid). */
	public static UserProfile parse(JSONObject json) {
		if (!json.has("openid")) {
			return null;
		}
		UserProfile profile = new UserProfile();
		profile.userkey = json.optString("unionid", json.optString("openid"));
		profile.nickname = json.optString("nickname");
		int sex = json.optInt("sex");
		profile.gender = sex == 1 ? 1 : sex == 2 ? 0 : -1;
		profile.headIcon = json.optString("headimgurl");
		profile.province = json.optString("province");
		profile.city = json.optString("city");
		return profile;
	}
}
