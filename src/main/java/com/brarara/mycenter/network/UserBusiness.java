/*
 * Sends login, homepage and update requests for a user and keeps the logged-in user in a local
 * table of "gy_my_center.db". Each request method copies user fields into the common-parameters
 * JSON, stores that JSON as text under contentStream and queues a request with its own listener
 * pair. On success EntryLoginListener and WeixinLoginListener clear the user table and store the
 * returned user. getCurrentUser and getFirstUser read the first stored row back. logout calls
 * LoginStore.clear and QqLogin.clear, then empties the table. An exception inside a request method
 * gives the callback the general error result.
 */
package com.brarara.mycenter.network;

import android.app.Activity;
import android.text.TextUtils;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.oauth.sina.weibo.LoginStore;
import com.brarara.mycenter.oauth.sina.weibo.PlatformProfile;
import com.brarara.mycenter.oauth.tencent.qq.QqLogin;
import com.brarara.mycenter.oauth.tencent.qq.SocialProfile;
import com.brarara.mycenter.oauth.tencent.weixin.UserProfile;
import com.brarara.mycenter.util.GenderMapper;
import com.brarara.mycenter.entry.UserEntry;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class UserBusiness extends BaseBusiness {

	public UserBusiness(Activity activity) {
		super(activity, "gy_my_center.db");
	}

	/**
	 * Login with usertype "4". WeixinLoginListener later keeps this profile's nickname over the
	 * server's.
	 */
	public void uploadProfile(UserProfile profile, final ResultCallback cb) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			String commStr = new CommonParams(mActivity).toJsonString();
			JSONObject jsonObject = new JSONObject(commStr);
			jsonObject.put("userkey", profile.userkey);
			jsonObject.put("usertype", "4");
			jsonObject.put("nickname", profile.nickname);
			// Prefixing "" sends the gender as a string whatever its type.
			jsonObject.put("sex", "" + profile.gender);
			jsonObject.put("headIcon", profile.headIcon);
			// Here the sign is always the resource hint text, never a value taken from the
			// profile.
			jsonObject.put("sign", mActivity.getString(StringRes.gymc_account_dialog_input_hint));
			jsonObject.put("prov", profile.province);
			jsonObject.put("city", profile.city);
			map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			// The body holds just two strings, dataType and contentStream, and contentStream
			// carries the whole profile JSON as text.
			map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
			WeixinLoginRequest userRequest = new WeixinLoginRequest(
					this,
					"https://app.backend.example/BeautyCollegelogin",
					new JSONObject(map),
					new WeixinLoginListener(this, profile, cb),
					new WeixinLoginErrorListener(this, cb));
			// addRequest only queues the request. The listeners call cb later, so this method
			// returns before any reply arrives.
			HeaderUtil.addRequest(mActivity, userRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
	
	/**
	 * Logs in with usertype "3" from a SocialProfile. The gender is mapped with
	 * GenderMapper.toCode before sending, an empty sign falls back to the resource hint text, and
	 * the reply goes to QqLoginListener.
	 */
	public void uploadSocialProfile(SocialProfile profile, final ResultCallback cb) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			String commStr = new CommonParams(mActivity).toJsonString();
			JSONObject jsonObject = new JSONObject(commStr);
			jsonObject.put("userkey", profile.userkey);
			jsonObject.put("usertype", "3");
			jsonObject.put("nickname", profile.nickname);
			jsonObject.put("sex", "" + GenderMapper.toCode(profile.gender));
			jsonObject.put("headIcon", profile.headIcon);
			// TextUtils.isEmpty is true for both null and "", so either case sends the hint text.
			jsonObject.put("sign", (profile.sign == null || TextUtils.isEmpty(profile.sign)) ?
					mActivity.getString(StringRes.gymc_account_dialog_input_hint) : profile.sign);
			jsonObject.put("prov", profile.province);
			jsonObject.put("city", profile.city);
			map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
			QqLoginRequest userRequest = new QqLoginRequest(
					this,
					"https://app.backend.example/BeautyCollegelogin",
					new JSONObject(map),
					new QqLoginListener(this, cb),
					new QqLoginErrorListener(this, cb));
			HeaderUtil.addRequest(mActivity, userRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
	
	/**
	 * Logs in with usertype "1" from a PlatformProfile. Province and city are sent as empty
	 * strings, and the reply goes to WeiboLoginListener.
	 */
	public void uploadPlatformProfile(PlatformProfile profile, final ResultCallback cb) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			String commStr = new CommonParams(mActivity).toJsonString();
			JSONObject jsonObject = new JSONObject(commStr);
			jsonObject.put("userkey", profile.userkey);
			jsonObject.put("usertype", "1");
			jsonObject.put("nickname", profile.nickname);
			jsonObject.put("sex", "" + profile.getGender());
			// The first non-empty of headIconHd, headIconUrl and headIconDefault is used. With
			// headIconHd "" and headIconUrl "u", "u" is sent.
			String headIcon = profile.headIconHd;
			if (TextUtils.isEmpty(headIcon)) {
				headIcon = profile.headIconUrl;
				if (TextUtils.isEmpty(headIcon)) {
					headIcon = profile.headIconDefault;
				}
			}
			jsonObject.put("headIcon", headIcon);
			jsonObject.put("sign", (profile.sign == null || TextUtils.isEmpty(profile.sign)) ?
					mActivity.getString(StringRes.gymc_account_dialog_input_hint) : profile.sign);
			jsonObject.put("prov", "");
			jsonObject.put("city", "");
			map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
			WeiboLoginRequest userRequest = new WeiboLoginRequest(
					this,
					"https://app.backend.example/BeautyCollegelogin",
					new JSONObject(map),
					new WeiboLoginListener(this, cb),
					new WeiboLoginErrorListener(this, cb));
			HeaderUtil.addRequest(mActivity, userRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	
	/**
	 * 使用后台原用户信息登录
	 */
	public void loginUser(UserEntry entry, final ResultCallback cb) {
		// A null entry sends nothing and never calls cb.
		if (entry != null) {
			try {
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				String commStr = new CommonParams(mActivity).toJsonString();
				JSONObject jsonObject = new JSONObject(commStr);
				jsonObject.put("userkey", entry.userkey);
				// The stored user's own fields are resent, so the request carries the same userkey
				// and usertype as the stored login.
				jsonObject.put("usertype", entry.usertype);
				jsonObject.put("nickname", entry.nickname);
				jsonObject.put("headIcon", entry.headUrl);
				jsonObject.put("sign", entry.signature);
				jsonObject.put("sex", "" + entry.gender);
				jsonObject.put("prov", "" + entry.province);
				jsonObject.put("city", "" + entry.city);
				map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
				map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
				// EntryLoginListener replaces the user table with the user in the reply.
				EntryLoginRequest userRequest = new EntryLoginRequest(
						this,
						"https://app.backend.example/BeautyCollegelogin",
						new JSONObject(map),
						new EntryLoginListener(this, cb),
						new EntryLoginErrorListener(this, cb));
				HeaderUtil.addRequest(mActivity, userRequest);
			} catch (Exception e) {
				e.printStackTrace();
				if (cb != null) {
					cb.back(BaseResult.generalErrorBaseResult());
				}
			}
		}
	}
	
	
	/**
	 * 从服务端获取个人主页信息
	 */
	public void fetchHomepage(String userId, final ResultCallback cb) {
		try {
			// A null or empty userId sends nothing and never calls cb.
			if (!TextUtils.isEmpty(userId)) {
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				String commStr = new CommonParams(mActivity).toJsonString();
				JSONObject jsonObject = new JSONObject(commStr);
				jsonObject.put("userkey", userId);
				// This request uses its own dataType and the services URL instead of the login
				// endpoint. Its reply is passed to the callback without storing anything.
				map.put("dataType", "HomepageAction");
				map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
				UserInfoRequest info = new UserInfoRequest(
						this,
						"https://app.backend.example/services",
						new JSONObject(map),
						new HomepageListener(this, cb),
						new UserInfoErrorListener(this, cb));
				HeaderUtil.addRequest(mActivity, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
	
	public void updateUser(UserEntry entry, final ResultCallback cb) {
		// This is the only request that sends age; a null entry sends nothing and never calls cb.
		if (entry != null) {
			try {
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				String commStr = new CommonParams(mActivity).toJsonString();
				JSONObject jsonObject = new JSONObject(commStr);
				jsonObject.put("userkey", entry.userkey);
				jsonObject.put("usertype", entry.usertype);
				jsonObject.put("nickname", entry.nickname);
				jsonObject.put("headIcon", entry.headUrl);
				jsonObject.put("sign", entry.signature);
				jsonObject.put("sex", "" + entry.gender);
				jsonObject.put("age", "" + entry.age);
				jsonObject.put("prov", "" + entry.province);
				jsonObject.put("city", "" + entry.city);
				map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
				// Unlike the other requests, contentStream here keeps the escaped slashes that
				// JSONObject writes.
				map.put("contentStream", jsonObject.toString());
				UserUpdateRequest userRequest = new UserUpdateRequest(
						this,
						"https://app.backend.example/BeautyCollegeUpdateUser",
						new JSONObject(map),
						new UserUpdateResponseListener(this, cb),
						new UserUpdateErrorListener(this, cb));
				HeaderUtil.addRequest(mActivity, userRequest);
			} catch (Exception e) {
				e.printStackTrace();
				if (cb != null) {
					cb.back(BaseResult.generalErrorBaseResult());
				}
			}
		}
	}
	
	/**
	 * 将用户信息存入表中
	 */
	@Override
	public long insertOrReplace(BaseEntry entry) {
		// The single schema insertOrReplace is wrapped in a transaction, and its result is
		// returned unchanged.
		mSQLiteDatabase.beginTransaction();
		long result = 0;
		result = UserEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, entry);
		mSQLiteDatabase.setTransactionSuccessful();
		mSQLiteDatabase.endTransaction();
		return result;
	}

	@Override
	public boolean queryWithSQLReturnFirst(String where, BaseEntry t) {
		return UserEntry.SCHEMA.queryFirst(mSQLiteDatabase, where, t);
	}
	
	/**
	 * 删除所有用户
	 */
	@Override
	public void deleteAll() {
		try {
			mSQLiteDatabase.beginTransaction();
			// An exception from the delete is printed rather than thrown, so the login listeners
			// go on to insert afterwards.
			UserEntry.SCHEMA.deleteAll(mSQLiteDatabase);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mSQLiteDatabase.setTransactionSuccessful();
			mSQLiteDatabase.endTransaction();
		}
	}
	
	/**
	 * 获取当前登陆用户数据库
	 */
	public UserEntry getCurrentUser() {
		// " 1 = 1" matches every row, so this returns the first stored user, or null when
		// queryFirst reports no row.
		UserEntry userEntry = new UserEntry();
		boolean flag = UserEntry.SCHEMA.queryFirst(mSQLiteDatabase, " 1 = 1", userEntry);
		if (!flag) {
			return null;
		}
		return userEntry;
	}
	/**
	 * 获取第一个用户信息
	 */
	public UserEntry getFirstUser() {
		// Apart from a trailing space, this runs the same query as getCurrentUser, so it gives the
		// same result.
		UserEntry userEntry = new UserEntry();
		boolean flag = UserEntry.SCHEMA.queryFirst(mSQLiteDatabase, " 1 = 1 ", userEntry);
		if (!flag) {
			return null;
		}
		return userEntry;
	}
	
	/**
	 * 清除登录信息与本地用户信息
	 */
	public void logout() {
		// The Weibo and QQ logins are cleared before the table. An exception skips the
		// remaining steps and is only printed.
		try {
			LoginStore.clear(mActivity);
			QqLogin.clear(mActivity);
			deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
