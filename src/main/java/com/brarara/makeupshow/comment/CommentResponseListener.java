/*
 * Turns the server's JSON reply to a comment post into a BaseResult for the caller's callback. A
 * non-null reply is logged and parsed with BaseResult.fromJson. A null reply, or any exception
 * while parsing, yields the general error result instead. Every path does nothing when no callback
 * was given.
 */
package com.brarara.makeupshow.comment;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

final class CommentResponseListener implements Response.Listener<JSONObject> {
        final ResultCallback listener;
        
        CommentResponseListener(ResultCallback listener) {
			this.listener = listener;
		}

		@Override
		public void onResponse(JSONObject response) {
			handleResponse(response);
		}

		public void handleResponse(JSONObject response) {
			try {
				if (response != null) {
					Logger.log("data", "后台返回数据:" + response.toString());
					BaseResult result = BaseResult.fromJson(response
							.toString());
					// Both branches pass the parsed result on, so callers must check isSuccess()
					// themselves.
					if (result.isSuccess()) {
						if (listener != null)
							listener.back(result);
					} else {
						if (listener != null)
							listener.back(result);
					}
				} else {
					if (listener != null)
						listener.back(BaseResult.generalErrorBaseResult());
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (listener != null)
					listener.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
