/*
 * Network helpers for the policy code: a connectivity check, a form POST over HttpURLConnection,
 * and a list of the installed packages that can be cached as JSON text in the "business_policy"
 * preferences under "content_cache" and read back.
 */
package com.brarara.businessPolicy.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarara.businessPolicy.data.ContentItem;
import com.brarara.businessPolicy.data.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class HttpHelper {
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service or no active network counts as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Posts the pairs as a UTF-8 form; returns the reply body, or null when the status is not 200.
	 */
	public static String httpPost(String url, List<BasicNameValuePair> pairs) throws IOException {
		// HttpURLConnection: the host's own org.apache.http.conn.ssl classes break HttpClients.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Turning output on makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		UrlEncodedFormEntity form = new UrlEncodedFormEntity(pairs, "UTF-8");
		// The header is taken from the entity so it matches the encoding of the body.
		connection.setRequestProperty("Content-Type", form.getContentType().getValue());
		try (OutputStream out = connection.getOutputStream()) {
			form.writeTo(out);
		}
		// Any status but 200 gives null, while connection failures throw IOException.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		try (InputStream in = connection.getInputStream()) {
			// The body is decoded as UTF-8 whatever charset the reply declares.
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** The installed apps with their version codes. */
	public static ArrayList<ContentItem> getContentItems(Context context) {
		ArrayList<ContentItem> items = new ArrayList<ContentItem>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			items.add(new ContentItem(info.packageName, info.versionCode));
		}
		return items;
	}

	/** The items saved by saveCache (preference "content_cache"); empty when none. */
	public static ArrayList<ContentItem> getCache(Context context) {
		// The "[]" default makes an unsaved cache parse to an empty list.
		String json = ConfigPrefs.prefs(context).getString("content_cache", "[]");
		// The parameterized type makes Gson build ContentItem objects rather than maps.
		return JsonUtil.getGson().fromJson(json,
				TypeToken.getParameterized(ArrayList.class, ContentItem.class).getType());
	}

	public static void saveCache(Context context, ArrayList<ContentItem> items) {
		// The whole cached list is replaced; apply writes it in the background.
		ConfigPrefs.prefs(context).edit().putString("content_cache", JsonUtil.toJson(items)).apply();
	}
}
