package com.brarara.mycenter.oauth.sina.weibo;

import org.json.JSONObject;

/** A Weibo error reply ({"error":..,"error_code":..}) as text; other text stays as it is. */
public class WeiboErrorInfo {
	String error;
	String code;

	public static WeiboErrorInfo parse(String message) {
		WeiboErrorInfo info = new WeiboErrorInfo();
		info.error = message;
		try {
			JSONObject reply = new JSONObject(message);
			info.error = reply.optString("error");
			info.code = reply.optString("error_code");
		} catch (Exception e) {
			// not JSON: the message itself
		}
		return info;
	}

	@Override
	public String toString() {
		return code == null ? error : error + " (" + code + ")";
	}
}
