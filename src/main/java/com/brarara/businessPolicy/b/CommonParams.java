package com.brarara.businessPolicy.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app values sent with every backend request. getParamsJson() and its other names
 * give them as the text of one JSON object, to which callers add their own keys.
 */
public class CommonParams {
	private final Context context;

	public CommonParams(Context context) {
		this.context = context;
	}

	public String getParamsJson() {
		DisplayMetrics dm = getDisplayMetrics();
		try {
			return new JSONObject().put("model", getModel()).put("width", dm.widthPixels)
					.put("height", dm.heightPixels).put("os", Build.VERSION.SDK_INT).put("vn", getVersionName())
					.put("vc", getVersionCode()).put("channel", getChannel()).put("imei", getImei())
					.put("imsi", getImsi()).put("myapp", getMyApp()).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}

	public String getParams() {
		return getParamsJson();
	}

	public String getCommonParams() {
		return getParamsJson();
	}

	public String getBaseParamsJson() {
		return getParamsJson();
	}

	public String toJsonString() {
		return getParamsJson();
	}

	public String getBasicParams() {
		return getParamsJson();
	}

	/** The UMENG_CHANNEL meta-data of the application; "" when there is none. */
	public String getChannel() {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public int getVersionCode() {
		PackageInfo info = packageInfo();
		return info == null ? 0 : info.versionCode;
	}

	public String getVersionName() {
		PackageInfo info = packageInfo();
		return info == null ? "" : info.versionName;
	}

	private PackageInfo packageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** "" when the phone state may not be read (newer systems refuse it to apps). */
	public String getImsi() {
		try {
			String s = telephony().getSubscriberId();
			return s == null ? "" : s;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** "" when the phone state may not be read (newer systems refuse it to apps). */
	public String getImei() {
		try {
			String s = telephony().getDeviceId();
			return s == null ? "" : s;
		} catch (SecurityException e) {
			return "";
		}
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getModel() {
		return Build.MODEL;
	}

	public DisplayMetrics getDisplayMetrics() {
		return context.getResources().getDisplayMetrics();
	}

	/** Which app sends the request: its package name. */
	public String getMyApp() {
		return context.getPackageName();
	}
}
