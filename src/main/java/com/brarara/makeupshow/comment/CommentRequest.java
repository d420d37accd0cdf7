/*
 * Volley JSON request for comments. Given a non-null body, as CommentSender passes, it is sent as
 * POST, and its headers come from HeaderUtil.getHeaders().
 */
package com.brarara.makeupshow.comment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

final class CommentRequest extends JsonObjectRequest {
        CommentRequest(String url, JSONObject jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(url, jsonRequest, listener, errorListener);
		}

		@Override
		public Map<String, String> getHeaders() {
			return HeaderUtil.getHeaders();
		}
	}
