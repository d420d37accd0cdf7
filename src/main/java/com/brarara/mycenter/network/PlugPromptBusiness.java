/*
 * Builds one request from the shared CommonParams JSON, wraps it under dataType PlugPromptAction
 * and contentStream, and queues it with headers from HeaderUtil. PlugPromptResponseListener and
 * PlugPromptErrorListener then report the outcome to the callback.
 */
package com.brarara.mycenter.network;

import android.content.Context;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class PlugPromptBusiness extends BaseBusiness {
	private static final String TAG = PlugPromptBusiness.class.getSimpleName();
	private Context context;

	public PlugPromptBusiness(Context context) {
		super(context);
		this.context = context;
	}

	public void requestPlugPrompt(ResultCallback callback) {
		try {
			LinkedHashMap params = new LinkedHashMap();
			CommonParams commonParams = new CommonParams(this.mActivity);
			JSONObject content = new JSONObject(commonParams.getParamsJson());
			params.put("dataType", "PlugPromptAction");
			// Unlike the CollectionBusiness requests, the escaped slashes that JSONObject writes
			// are left as they are here.
			params.put("contentStream", content.toString());
			PlugPromptRequest request = new PlugPromptRequest(
					this,
					"http://api.photo-app.example/services",
					new JSONObject(params),
					new PlugPromptResponseListener(this, callback),
					new PlugPromptErrorListener(this, callback));
			// Queued on the Context kept by this class rather than on mActivity; any exception
			// before or during queuing reaches the callback as the general error.
			HeaderUtil.addRequest(this.context, request);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
