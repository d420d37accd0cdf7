/*
 * Sends a user's collect toggle or collection query for an article through HeaderUtil's Volley
 * queue. Each call has its own request, response listener and error listener, all reporting to the
 * given ResultCallback. Both calls build the same body with body().
 */
package com.brarara.beautycollege.business;

import android.content.Context;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * A user's collection of an article (the same collections as my-center's): collect toggles it,
 * queryCollection asks for its state. Both answer a CollectionVo.
 */
public class CollectionBusiness extends BaseBusiness {
	static final String COLLECT_URL = "http://api.photo-app.example/BeautyCollegeRecordCollection";
	static final String QUERY_URL = "http://api.photo-app.example/BeautyCollegeQueryCollection";

	public CollectionBusiness(Context context) {
		super(context);
	}

	public void collect(ResultCallback callback, String userId, int postId) {
		try {
			HeaderUtil.addToRequestQueue(mActivity, new CollectionRequest(this, COLLECT_URL, body(userId, postId),
					new CollectionResponseListener(this, callback), new CollectionErrorListener(this, callback)));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	public void queryCollection(ResultCallback callback, String userId, int postId) {
		try {
			HeaderUtil.addToRequestQueue(mActivity, new CollectionQueryRequest(this, QUERY_URL, body(userId, postId),
					new CollectionQueryResponseListener(this, callback), new CollectionQueryErrorListener(this, callback)));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	JSONObject body(String userId, int postId) throws Exception {
		// Starts from the common parameters, so userId and postID are added to them.
		JSONObject postIt = new JSONObject(new CommonParams(mActivity).getParams());
		postIt.put("userId", userId);
		// The id is sent as a string; 42 becomes "42".
		postIt.put("postID", String.valueOf(postId));
		// The inner object goes as text, so the body is dataType plus contentStream holding the
		// serialized parameters as one string.
		return new JSONObject().put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE).put("contentStream", postIt.toString());
	}
}
