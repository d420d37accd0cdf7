/*
 * Stand-in for the cloud photo upload SDK (its classes are obfuscated as com.a.a.a...): one
 * upload is a plain HTTP POST of the bytes to <url>?name=<name>, whose reply text is the stored
 * picture's URL. HeaderUtil.rewriteUrl sends it to the "backend.url" setting when that is set.
 */
package com.a.a.a;

import com.a.a.a.b.b.e;
import com.brarara.library.util.HeaderUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Uploader {
	public static String upload(String url, String name, byte[] data, String mime) throws e {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(HeaderUtil.rewriteUrl(url)
					+ "?name=" + URLEncoder.encode(name, "UTF-8")).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", mime);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new e("upload " + name + ": HTTP " + conn.getResponseCode());
			}
			return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		} catch (IOException ex) {
			throw new e(ex.toString());
		}
	}
}
