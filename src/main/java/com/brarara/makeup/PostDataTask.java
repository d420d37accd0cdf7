/*
 * Sends the JSON text as one name-value pair named contentStream by HttpHelper.httpPost to the URL
 * ServerConfigProvider gives for the application, on whatever thread runs it.
 */
package com.brarara.makeup;

import com.brarara.Logger;
import com.brarara.businessPolicy.b.HttpHelper;
import com.brarara.businessPolicy.b.ServerConfigProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Posts one JSON object to the app server as its contentStream.
 */
class PostDataTask implements Runnable {
	final MyApplication application;
	private final JSONObject data;

	PostDataTask(MyApplication application, JSONObject data) {
		this.application = application;
		this.data = data;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("contentStream", data.toString()));
		try {
			HttpHelper.httpPost(ServerConfigProvider.getInstance(application).getServerUrl(), pairs);
		} catch (IOException e) {
			// An IOException is only logged; the caller gets no result either way.
			Logger.error("PostDataTask", "post failed", e);
		}
	}
}
