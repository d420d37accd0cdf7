/*
 * Keeps an app key, secret and API name set through setters, then on each request passes them with
 * the request to MtopHelper and hands the built response to the inherited sendAsync; the setters
 * should run before request, or null values pass through.
 */
package org.android.agoo.mtop;

import android.content.Context;

import com.umeng.message.proguard.bd;

import org.android.agoo.net.async.AsyncClientBase;
import org.android.agoo.net.async.MtopResponse;

public class MtopAsyncClient extends AsyncClientBase implements MtopClientApi {

	private String appKey;
	private String appSecret;
	/**
	 * Stays null until setApiName is called and is passed to sendAsync as-is.
	 */
	private String apiName;

	@Override
	public final void setAppKey(String pAppKey) {
		this.appKey = pAppKey;
	}

	@Override
	public final void setAppSecret(String pAppSecret) {
		this.appSecret = pAppSecret;
	}

	@Override
	public final void request(Context pContext, MtopRequest pRequest,
			MtopCallback pCallback) {
		// Any Throwable from these steps reaches the caller only through onFailure, with null for
		// its other two arguments, never as a thrown exception.
		try {
			MtopHelper.applyCredentials(pRequest, this.appKey, this.appSecret);
			MtopResponse resp = MtopHelper.createResponse(pContext, pRequest);
			this.sendAsync(pContext, this.apiName, resp, pCallback);
		} catch (Throwable e) {
			bd.e("MtopAsyncClientV3", "getV3", e);
			pCallback.onFailure(e, null, null);
		}
	}

	@Override
	public final void setApiName(String pApiName) {
		this.apiName = pApiName;
	}
}
