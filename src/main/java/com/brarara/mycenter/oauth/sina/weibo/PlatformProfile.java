package com.brarara.mycenter.oauth.sina.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/** A Weibo user's profile, parsed from the users API JSON. */
public class PlatformProfile {
	public String userkey;
	public String nickname;
	public String headIconHd;
	public String headIconUrl;
	public String headIconDefault;
	public String sign;
	String gender;

	/** 1 male ("m"), 0 female ("f"), -1 unknown. */
	public int getGender() {
		return "m".equals(gender) ? 1 : "f".equals(gender) ? 0 : -1;
	}

	/** Null when the text is not a user's JSON. */
	public static PlatformProfile parse(String json) {
		try {
			JSONObject user = new JSONObject(json);
			PlatformProfile profile = new PlatformProfile();
			profile.userkey = user.getString("idstr");
			profile.nickname = user.optString("screen_name");
			profile.gender = user.optString("gender");
			profile.headIconHd = user.optString("avatar_hd");
			profile.headIconUrl = user.optString("avatar_large");
			profile.headIconDefault = user.optString("profile_image_url");
			profile.sign = user.optString("description");
			return profile;
		} catch (JSONException e) {
			return null;
		}
	}
}
